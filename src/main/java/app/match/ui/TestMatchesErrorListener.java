/*
 * Error callback for the Test matches request: on any Volley error it only hides the fragment's
 * loading indicator and leaves matches and dates as they were.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TestMatchesErrorListener implements Response.ErrorListener {

        public final TestMatchesFragment fragment;

        public TestMatchesErrorListener(TestMatchesFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
                TestMatchesFragment.getLoadingIndicator(fragment).hide();
        }
}
