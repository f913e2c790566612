package app.match.ui;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

import java.util.HashMap;
import java.util.Map;

public class ScorecardRequest extends c.a.b.a.m {

    public ScorecardRequest(TeamScorecardFragment scorecardFragment, int method,
                            String score_url,
                            c.a.b.t.b_2 listener, c.a.b.t.a_2 errorListener) {
        super(method, score_url, listener, errorListener);
    }

    /**
     * Body parameters come from static state that must be set before the request runs. That state
     * is the activity's matchKey, teamKeys index 0, and innings from onViewCreated.
     */
    @Override
    public Map<String, String> t() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("match_key", Matches_Detail_Test_Activity.matchKey);
        params.put("team", Matches_Detail_Test_Activity.teamKeys.get(0));
        params.put("innings", TeamScorecardFragment.innings);

        return params;
    }


}
