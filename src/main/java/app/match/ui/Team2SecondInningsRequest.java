/*
 * Builds the POST request for one innings of the second team. The match key and second tab title
 * come from Matches_Detail_Test_Activity's statics, while the first-innings requests read
 * Matches_Detail_Activity; the innings comes from the owning fragment.
 */
package app.match.ui;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class Team2SecondInningsRequest extends StringRequest {

    /**
     * Kept so getParams can read the fragment's innings string.
     */
    public final Team2SecondInningsFragment fragment;

    public Team2SecondInningsRequest(Team2SecondInningsFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Parameters are read when this method runs: match key and team from static fields, innings
     * from this request's page.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("match_key", Matches_Detail_Test_Activity.matchKey);
        params.put("team", Matches_Detail_Test_Activity.tabTitles.get(1));
        // Sends "" if the request is built before the fragment's onViewCreated has set innings.
        params.put("innings", fragment.innings);

        return params;
    }

}
