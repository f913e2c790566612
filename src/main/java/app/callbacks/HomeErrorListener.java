/*
 * Volley error callback for the home screen that ignores every failure and keeps no reference to
 * Home.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import velsario.cricketliveline.cricketscore.Activity.Home;

public class HomeErrorListener implements Response.ErrorListener {

    public HomeErrorListener(Home home) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
