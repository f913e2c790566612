/*
 * Builds the POST request for the second team's first innings. Its form fields are the match key
 * and the second tab title, read from Matches_Detail_Activity's statics when Volley calls
 * getParams, and innings fixed at "1". The fragment argument is not stored.
 */
package app.match.ui;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class Team2FirstInningsRequest extends StringRequest {

    public Team2FirstInningsRequest(Team2FirstInningsFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("match_key", Matches_Detail_Activity.matchKey);
        params.put("team", Matches_Detail_Activity.tabTitles.get(1));
        params.put("innings","1");

        return params;
    }

}
