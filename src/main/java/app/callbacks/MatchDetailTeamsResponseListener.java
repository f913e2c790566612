/*
 * Turns a JSON string response into the match detail screen's tab titles and then builds its
 * pager. The static title list is cleared first and refilled from the "team" array. The pager
 * adapter is created only after that, so it sees the complete titles, and the tab layout is then
 * linked to the pager.
 */
package app.callbacks;

import com.android.volley.Response;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchDetailTeamsResponseListener implements Response.Listener {
    public final Matches_Detail_Activity activity;

    public MatchDetailTeamsResponseListener(Matches_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        if (Matches_Detail_Activity.tabTitles.size() > 0) {
            Matches_Detail_Activity.tabTitles.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Each array element becomes a tab title through toString, so numbers and other values
            // are kept as text.
            JSONArray jsonArray = jsonObject.getJSONArray("team");
            for (int i = 0; i < jsonArray.length(); i++) {
                Matches_Detail_Activity.tabTitles.add(jsonArray.get(i).toString());
            }
            // The adapter is an inner class of the activity, so it has to be created through that
            // activity instance.
            Matches_Detail_Activity.MatchDetailPagerAdapter adapter = activity.new MatchDetailPagerAdapter(activity.getSupportFragmentManager());
            activity.viewPager.setAdapter(adapter);
            activity.tabLayout.setupWithViewPager(activity.viewPager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
