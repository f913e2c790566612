/*
 * On a failed request, hides the loader that RecentT20Fragment.getLoader returns for the held
 * fragment. It changes nothing else.
 */
package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class T20ErrorListener implements Response.ErrorListener {
    public final RecentT20Fragment fragment;

    public T20ErrorListener(RecentT20Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Without this call, the indicator would stay visible after a network or server error.
        RecentT20Fragment.getLoader(fragment).hide();
    }
}
