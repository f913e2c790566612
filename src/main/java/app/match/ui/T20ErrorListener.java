package app.match.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class T20ErrorListener implements Response.ErrorListener {
    public final T20Fragment2 fragment;

    public T20ErrorListener(T20Fragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * On any request failure only the loader is hidden.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        T20Fragment2.getLoader(fragment).hide();
    }
}
