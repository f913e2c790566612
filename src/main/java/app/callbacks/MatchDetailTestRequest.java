/*
 * Volley string request for a Test match that sends the current match key as the form parameter
 * match_key.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

import java.util.HashMap;
import java.util.Map;

public class MatchDetailTestRequest extends StringRequest {

    public MatchDetailTestRequest(final Matches_Detail_Test_Activity activity, final int method,
                                final String url,
                                final Response.Listener listener,
                                final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("match_key", Matches_Detail_Test_Activity.matchKey);
        return params;
    }
}
