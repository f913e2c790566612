package app.match.ui;

import java.util.HashMap;
import java.util.Map;

public class BatsmenRequest extends c.a.b.a.m {

    public BatsmenRequest(BatsmenRankingFragment fragment, int method, String url, c.a.b.t.b_2 listener, c.a.b.t.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    // request parameters
    @Override
    public Map<String, String> t() {
        Map<String, String> params = new HashMap<>();

        params.put("name", "BATSMEN");
        return params;
    }
}
