/*
 * Volley error callback for the ODI matches request that only hides the fragment's loading
 * spinner, leaving the match list and adapter as they were.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class OdiMatchesErrorListener implements Response.ErrorListener {

    public final OdiMatchesFragment fragment;

    public OdiMatchesErrorListener(OdiMatchesFragment fragment) {
        this.fragment = fragment;

    }


    @Override
    public void onErrorResponse(VolleyError error) {
        OdiMatchesFragment.getLoadingIndicator(fragment).hide();
    }
}
