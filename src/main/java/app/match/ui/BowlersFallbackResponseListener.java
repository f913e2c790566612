package app.match.ui;

import com.android.volley.Response;

import org.json.JSONObject;

public class BowlersFallbackResponseListener implements Response.Listener {

    public final FullScoreFragment fragment;

    public BowlersFallbackResponseListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // Same handling as BowlersResponseListener. It requires a JSONObject and stops refreshing
        // after parsing.
        JSONObject scorecard = (JSONObject) response;
        fragment.parseScorecard(scorecard);
        fragment.refreshLayout.setRefreshing(false);
    }
}
