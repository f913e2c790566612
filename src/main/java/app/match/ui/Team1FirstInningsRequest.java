package app.match.ui;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

import java.util.HashMap;
import java.util.Map;

public class Team1FirstInningsRequest extends c.a.b.a.m {

    public Team1FirstInningsRequest(Team1FirstInningsFragment fragment, int method, String url, c.a.b.t.b_2<String> listener, c.a.b.t.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Built from static match fields when this method runs. Team is the first key and innings is
     * always "1".
     */
    @Override
    public Map<String, String> t() {
        HashMap<String,String> params = new HashMap<>();
        params.put("match_key", Matches_Detail_Activity.matchKey);
        params.put("team", Matches_Detail_Activity.teamKeys.get(0));
        params.put("innings","1");

        return params;
    }

}
