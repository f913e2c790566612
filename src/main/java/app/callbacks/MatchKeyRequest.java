/*
 * Volley string request that sends the detail screen's current match key as the form parameter
 * "match_key", with the response going to the given listeners.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

import java.util.HashMap;
import java.util.Map;

public class MatchKeyRequest extends StringRequest {

    public MatchKeyRequest(Matches_Detail_Activity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Volley reads these parameters when it builds a POST or PUT body. The static matchKey is read
     * at that moment, so it must be set before the request is sent.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("match_key", Matches_Detail_Activity.matchKey);
        return params;
    }
}
