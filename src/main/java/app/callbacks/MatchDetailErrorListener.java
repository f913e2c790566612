/*
 * Volley error callback for the match detail screen that ignores every failure and keeps no
 * reference to the activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

public class MatchDetailErrorListener implements Response.ErrorListener {

    public MatchDetailErrorListener(Matches_Detail_Activity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
