package app.callbacks;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

import java.util.HashMap;
import java.util.Map;

public class MatchKeyRequest extends c.a.b.a.m {

    public MatchKeyRequest(Matches_Detail_Activity activity, int method, String url, c.a.b.t.b_2 listener, c.a.b.t.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> t() {
        Map<String, String> params = new HashMap<>();
        params.put("match_key", Matches_Detail_Activity.matchKey);
        return params;
    }
}
