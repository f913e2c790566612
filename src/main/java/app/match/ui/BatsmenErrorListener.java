package app.match.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BatsmenErrorListener implements Response.ErrorListener {
    public final BatsmenRankingFragment fragment;

    public BatsmenErrorListener(BatsmenRankingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any failure shows a long "error" toast, which needs the fragment to be attached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "error", Toast.LENGTH_LONG).show();
    }
}
