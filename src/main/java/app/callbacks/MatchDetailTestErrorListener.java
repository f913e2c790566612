/*
 * Volley error callback for the Test match detail requests. It does not keep the activity
 * argument, and a failed request changes nothing on screen.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

public class MatchDetailTestErrorListener implements Response.ErrorListener {

    public MatchDetailTestErrorListener(final Matches_Detail_Test_Activity activity) {
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
    }
}
