/*
 * Volley error handler for the news detail request. It receives every failure of that request and,
 * whatever the error type, ends by hiding the detail screen's progress bar, so the loading state
 * is cleared without any message.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import velsario.cricketliveline.cricketscore.Activity.NewsDetailActivity;

public class NewsDetailErrorListener implements Response.ErrorListener {

    public final NewsDetailActivity activity;

    public NewsDetailErrorListener(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Network and server errors are separated from timeouts, but both branches are empty, so
        // every error type ends up on the same path.
        if (error instanceof NetworkError
                || error instanceof ServerError) {
            // no message is shown
        } else if (error instanceof TimeoutError) {
            // no message is shown
        }
        // Reached for every VolleyError, including types matched by neither branch.
        activity.progressBar.setVisibility(View.GONE);
    }
}
