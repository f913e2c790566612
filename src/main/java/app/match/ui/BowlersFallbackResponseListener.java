package app.match.ui;

import org.json.JSONObject;

public class BowlersFallbackResponseListener implements c.a.b.t.b_2 {

    public final FullScoreFragment fragment;

    public BowlersFallbackResponseListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object response) {
        // Same handling as BowlersResponseListener. It requires a JSONObject and stops refreshing
        // after parsing.
        JSONObject scorecard = (JSONObject) response;
        fragment.parseScorecard(scorecard);
        fragment.refreshLayout.setRefreshing(false);
    }
}
