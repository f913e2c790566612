package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the ODI matches request; it only hides the loading indicator.
 */
public class OdiMatchesErrorListener2 implements Response.ErrorListener {

        public final OdiMatchesFragment2 fragment;

        public OdiMatchesErrorListener2(OdiMatchesFragment2 fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
                OdiMatchesFragment2.getLoadingIndicator(fragment).hide();
        }
}
