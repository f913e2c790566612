/*
 * Volley error callback for RecentOdiMatchesFragment, paired on one request with
 * RecentOdiMatchesResponseListener. Volley calls one of the two for a finished request, and either
 * way the loading state ends. The error's type and message are ignored.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the ODI matches request; it only hides the loading indicator.
 */
public class RecentOdiMatchesErrorListener implements Response.ErrorListener {

        public final RecentOdiMatchesFragment fragment;

        public RecentOdiMatchesErrorListener(RecentOdiMatchesFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
                RecentOdiMatchesFragment.getLoadingIndicator(fragment).hide();
        }
}
