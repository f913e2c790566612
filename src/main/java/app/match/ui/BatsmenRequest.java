/*
 * A StringRequest whose only addition is one fixed form parameter for the batsmen ranking call.
 * Responses and errors go straight to the listeners passed in.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class BatsmenRequest extends StringRequest {

    public BatsmenRequest(BatsmenRankingFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    // request parameters
    @Override
    public Map<String, String> getParams() {
        // Volley sends these as the form body of a POST, here the single pair name=BATSMEN.
        Map<String, String> params = new HashMap<>();

        params.put("name", "BATSMEN");
        return params;
    }
}
