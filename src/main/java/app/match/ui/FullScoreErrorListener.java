/*
 * Volley error callback for FullScoreFragment's scorecard load. It shows a short "Error Loading"
 * toast, then stops the refresh indicator on refreshLayout.
 */
package app.match.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FullScoreErrorListener implements Response.ErrorListener {
    public final FullScoreFragment fragment;

    public FullScoreErrorListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Any exception from the toast or from stopping the refresh is ignored, so refreshing may
        // keep running.
        try {
            // There is no attached check first. With no activity, getActivity() returns null, and
            // the catch absorbs whatever then throws.
            Toast.makeText(fragment.getActivity(), "Error Loading", Toast.LENGTH_SHORT).show();
            fragment.refreshLayout.setRefreshing(false);
        } catch (Exception exc) {
        }
    }
}
