package app.callbacks;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchDetailTeamsResponseListener implements c.a.b.t.b_2 {
    public final Matches_Detail_Activity activity;

    public MatchDetailTeamsResponseListener(Matches_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        if (Matches_Detail_Activity.teams.size() > 0) {
            Matches_Detail_Activity.teams.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("team");
            for (int i = 0; i < jsonArray.length(); i++) {
                Matches_Detail_Activity.teams.add(jsonArray.get(i).toString());
            }
            Matches_Detail_Activity.TeamsPagerAdapter adapter = activity.new TeamsPagerAdapter(activity.b());
            activity.viewPager.setAdapter(adapter);
            activity.tabLayout.setupWithViewPager(activity.viewPager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
