/*
 * Volley error callback for BowlersRankingFragment's ranking request. It only informs the user;
 * nothing is retried or cleared.
 */
package app.match.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows a long "error" toast for any request failure. The error itself is not shown.
 */
public class BowlerErrorListener implements Response.ErrorListener {
    public final BowlersRankingFragment fragment;

    public BowlerErrorListener(BowlersRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public void onErrorResponse(VolleyError error) {
        // The toast is skipped when the fragment has no activity, since there is then no Context
        // to show it in.
        if (this.fragment.getActivity() == null) return;
        Toast.makeText(this.fragment.getActivity(), "error", Toast.LENGTH_LONG).show();
    }
}
