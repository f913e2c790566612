/*
 * Volley error callback for the live line screen. A failed request only hides the loading
 * indicator and leaves the lists and views as they were.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import velsario.cricketliveline.cricketscore.Activity.Live_Line_Activity;

public class LiveLineErrorListener implements Response.ErrorListener {
    public final Live_Line_Activity activity;

    public LiveLineErrorListener(Live_Line_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Live_Line_Activity.getLoader(activity).hide();
    }
}
