/*
 * Volley error handler for the news list request. On any failure it hides the loading indicator
 * from NewsActivity's static accessor and then the activity's progress bar, so both loading views
 * close without any message shown.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import velsario.cricketliveline.cricketscore.Activity.NewsActivity;

public class NewsErrorListener implements Response.ErrorListener {

    public final NewsActivity activity;

    public NewsErrorListener(final NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Hidden before the error type is inspected, so every failure path closes the indicator.
        NewsActivity.getLoadingIndicator(activity).hide();
        // Both branches are empty, so network, server, timeout and any other errors are all
        // handled the same way.
        if (error instanceof NetworkError
                || error instanceof ServerError) {
            // no message is shown
        } else if (error instanceof TimeoutError) {
            // no message is shown
        }
        // Runs for every error type, after the indicator has been hidden.
        activity.progressBar.setVisibility(View.GONE);
    }
}
