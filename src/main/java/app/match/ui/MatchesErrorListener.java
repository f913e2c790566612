/*
 * On a failed matches request, hides the loader that MatchesFragment showed before queuing it. The
 * match list is left as it was.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MatchesErrorListener implements Response.ErrorListener {
    public final MatchesFragment owner;

    public MatchesErrorListener(MatchesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MatchesFragment.getLoader(owner).hide();
    }
}
