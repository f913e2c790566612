package app.match.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment argument is not stored. getParams() always returns the single pair name=BOWLER.
 */
public class BowlerRequest extends StringRequest {
    public BowlerRequest(BowlersRankingFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("name", "BOWLER");
        return hashMap;
    }
}
