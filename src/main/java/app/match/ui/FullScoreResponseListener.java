/*
 * Volley success callback for the full scorecard. The reply, expected to be a JSONObject, goes to
 * the fragment's parseScorecard, and then the fragment's refresh spinner is switched off.
 */
package app.match.ui;

import com.android.volley.Response;

import org.json.JSONObject;

public class FullScoreResponseListener implements Response.Listener {
    public final FullScoreFragment fragment;

    public FullScoreResponseListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast throws for a non-JSONObject response. Refreshing stops only after
        // parseScorecard returns.
        JSONObject scorecard = (JSONObject) response;
        fragment.parseScorecard(scorecard);
        fragment.refreshLayout.setRefreshing(false);
    }
}
