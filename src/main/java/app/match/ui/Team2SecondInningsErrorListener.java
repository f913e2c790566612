/*
 * Volley error callback for the second-innings request that only hides the spinner. Since the
 * request is queued again on each resume, the next resume retries it.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class Team2SecondInningsErrorListener implements Response.ErrorListener {

    public final Team2SecondInningsFragment fragment;

    public Team2SecondInningsErrorListener(Team2SecondInningsFragment fragment) {
        this.fragment = fragment;

    }


    @Override
    public void onErrorResponse(VolleyError error) {
        Team2SecondInningsFragment.getLoadingIndicator(fragment).hide();
    }
}
