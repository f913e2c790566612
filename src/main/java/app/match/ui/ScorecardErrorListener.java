/*
 * Volley error callback for TeamScorecardFragment. It discards the error and reaches the
 * fragment's loader through the static getLoader so the loader can be hidden.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ScorecardErrorListener implements Response.ErrorListener {

    public final TeamScorecardFragment fragment;

    public ScorecardErrorListener(TeamScorecardFragment scorecardFragment) {
        fragment = scorecardFragment;
    }

    /**
     * Any request error only hides the loader, and the lists keep their current rows.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TeamScorecardFragment.getLoader(fragment).hide();
    }

}
