package app.match.ui;

import org.json.JSONObject;

public class BowlersResponseListener implements c.a.b.t.b_2 {
    public final FullScoreFragment fragment;

    public BowlersResponseListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object response) {
        // The cast throws for a non-JSONObject response. Refreshing stops only after
        // parseScorecard returns.
        JSONObject scorecard = (JSONObject) response;
        fragment.parseScorecard(scorecard);
        fragment.refreshLayout.setRefreshing(false);
    }
}
