package app.callbacks;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesDetailResponseListener implements c.a.b.t.b_2 {

    public final Matches_Detail_Test_Activity activity;

    public MatchesDetailResponseListener(final Matches_Detail_Test_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final Object result) {
        String response = (String) result;
        if (Matches_Detail_Test_Activity.teamList.size() > 0) {
            Matches_Detail_Test_Activity.teamList.clear();
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArrayteam = jsonObject.getJSONArray("team");

            for (int i = 0; i < jsonArrayteam.length(); i++) {

                String team = jsonArrayteam.get(i).toString();
                Matches_Detail_Test_Activity.teamList.add(team);

            }

            Matches_Detail_Test_Activity.TeamsPagerAdapter adapter =
                    activity.new TeamsPagerAdapter(activity.getSupportFragmentManager());
            activity.viewPager.setAdapter(adapter);
            activity.tabLayout.setupWithViewPager(activity.viewPager);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
