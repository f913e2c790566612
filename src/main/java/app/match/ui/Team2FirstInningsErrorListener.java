/*
 * Volley error callback for the second team's first-innings request that only hides the fragment's
 * spinner; the three scorecard lists keep whatever they held.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class Team2FirstInningsErrorListener implements Response.ErrorListener {

    public final Team2FirstInningsFragment fragment;

    public Team2FirstInningsErrorListener(Team2FirstInningsFragment fragment) {
        this.fragment = fragment;

    }


    @Override
    public void onErrorResponse(VolleyError error) {
       Team2FirstInningsFragment.getLoadingIndicator(fragment).hide();
    }
}
