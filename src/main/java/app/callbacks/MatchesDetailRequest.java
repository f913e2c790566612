package app.callbacks;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

import java.util.HashMap;
import java.util.Map;

public class MatchesDetailRequest extends c.a.b.a.m {

    public MatchesDetailRequest(final Matches_Detail_Test_Activity activity, final int method,
                                final String url,
                                final c.a.b.t.b_2 listener,
                                final c.a.b.t.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> t() {
        Map<String, String> params = new HashMap<>();
        params.put("match_key", Matches_Detail_Test_Activity.matchKey);
        return params;
    }
}
