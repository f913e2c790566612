/*
 * Volley string request that sends one form field, name = ALL ROUNDERS, and hands the reply or
 * failure to the listeners it is given.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class AllRoundersRequest extends StringRequest {

        public AllRoundersRequest(AllRoundersRankingFragment fragment, int method, String url,
                Response.Listener listener,
                Response.ErrorListener errorListener) {
                super(method, url, listener, errorListener);
        }

        @Override
        public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("name", "ALL ROUNDERS");
                return params;
        }
}
