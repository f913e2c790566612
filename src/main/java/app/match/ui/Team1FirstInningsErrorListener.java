/*
 * Volley error callback for the first team's first-innings request that only hides the fragment's
 * spinner; the three scorecard lists keep whatever they held.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class Team1FirstInningsErrorListener implements Response.ErrorListener {

    public final Team1FirstInningsFragment fragment;

    public Team1FirstInningsErrorListener(Team1FirstInningsFragment fragment) {
        this.fragment = fragment;

    }


    @Override
    public void onErrorResponse(VolleyError error) {
       Team1FirstInningsFragment.getLoadingIndicator(fragment).hide();
    }
}
