/*
 * Error callback paired with FullScoreFallbackResponseListener for a FullScoreFragment load. It
 * shows a toast and ends the refresh state.
 */
package app.match.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FullScoreFallbackErrorListener implements Response.ErrorListener {

    public final FullScoreFragment fragment;

    public FullScoreFallbackErrorListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Same as FullScoreErrorListener: a short toast, then refreshing stops. Every exception is
        // ignored.
        try {
            Toast.makeText(fragment.getActivity(), "Error Loading", Toast.LENGTH_SHORT).show();
            // This runs only if the toast did not throw. A null refreshLayout throws here, and
            // that is swallowed as well.
            fragment.refreshLayout.setRefreshing(false);
        } catch (Exception exc) {
        }
    }
}
