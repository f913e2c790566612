package app.match.ui;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ScorecardRequest extends StringRequest {

    public final TeamScorecardFragment fragment;

    public ScorecardRequest(TeamScorecardFragment scorecardFragment, int method,
                            String score_url,
                            Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, score_url, listener, errorListener);
        fragment = scorecardFragment;
    }

    /**
     * Body parameters come from state that must be set before the request runs: the activity's
     * static matchKey and tabTitles index 0, and the page's innings from onViewCreated.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("match_key", Matches_Detail_Test_Activity.matchKey);
        params.put("team", Matches_Detail_Test_Activity.tabTitles.get(0));
        params.put("innings", fragment.innings);

        return params;
    }


}
