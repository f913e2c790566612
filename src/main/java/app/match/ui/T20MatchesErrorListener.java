/*
 * Holds the T20Fragment it was built for. On any Volley failure it reaches that fragment's
 * indicator through the static getLoadingIndicator; the error's type and message go unused.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for T20Fragment that only hides the loading indicator; the list stays
 * unchanged.
 */
public class T20MatchesErrorListener implements Response.ErrorListener {

        public final T20Fragment fragment;

        public T20MatchesErrorListener(T20Fragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
                T20Fragment.getLoadingIndicator(fragment).hide();
        }
}
