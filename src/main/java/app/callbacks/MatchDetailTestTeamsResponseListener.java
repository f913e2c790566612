/*
 * Handles the Test match detail response by turning its "team" array into the static tab titles
 * and attaching a new pager adapter to the activity's view pager and tab layout.
 */
package app.callbacks;

import com.android.volley.Response;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchDetailTestTeamsResponseListener implements Response.Listener {

    public final Matches_Detail_Test_Activity activity;

    public MatchDetailTestTeamsResponseListener(final Matches_Detail_Test_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object result) {
        String response = (String) result;
        // The old titles are cleared first, so a repeated response replaces the tabs rather than
        // adding to them.
        if (Matches_Detail_Test_Activity.tabTitles.size() > 0) {
            Matches_Detail_Test_Activity.tabTitles.clear();
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArrayteam = jsonObject.getJSONArray("team");

            for (int i = 0; i < jsonArrayteam.length(); i++) {

                // Each element is stored as its JSON text, so {"team":["A","B"]} gives the titles
                // A and B, and a number such as 5 gives "5".
                String team = jsonArrayteam.get(i).toString();
                Matches_Detail_Test_Activity.tabTitles.add(team);

            }

            // Created only after tabTitles has been refilled, on every successful response.
            Matches_Detail_Test_Activity.MatchDetailTestPagerAdapter adapter =
                    activity.new MatchDetailTestPagerAdapter(activity.getSupportFragmentManager());
            activity.viewPager.setAdapter(adapter);
            activity.tabLayout.setupWithViewPager(activity.viewPager);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
