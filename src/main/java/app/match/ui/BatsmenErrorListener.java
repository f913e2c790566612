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
     * Any failure shows a long "error" toast, unless the fragment has left its activity.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.getActivity() == null) return;
        Toast.makeText(fragment.getActivity(), "error", Toast.LENGTH_LONG).show();
    }
}
