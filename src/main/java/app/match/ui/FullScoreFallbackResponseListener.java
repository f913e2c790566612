/*
 * Volley success callback that hands the JSON scorecard to FullScoreFragment.parseScorecard, then
 * stops refreshLayout's refresh indicator.
 */
package app.match.ui;

import com.android.volley.Response;

import org.json.JSONObject;

public class FullScoreFallbackResponseListener implements Response.Listener {

    public final FullScoreFragment fragment;

    public FullScoreFallbackResponseListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // Same handling as FullScoreResponseListener. It requires a JSONObject and stops refreshing
        // after parsing.
        JSONObject scorecard = (JSONObject) response;
        fragment.parseScorecard(scorecard);
        // Refreshing stops only after parseScorecard returns. If parsing throws, the indicator
        // keeps running.
        fragment.refreshLayout.setRefreshing(false);
    }
}
