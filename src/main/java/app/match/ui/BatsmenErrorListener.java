package app.match.ui;

import android.widget.Toast;

public class BatsmenErrorListener implements c.a.b.t.a_2 {
    public final BatsmenRankingFragment fragment;

    public BatsmenErrorListener(BatsmenRankingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any failure shows a long "error" toast, which needs the fragment to be attached.
     */
    @Override
    public void a(c.a.b.x error) {
        Toast.makeText(fragment.getActivity(), "error", Toast.LENGTH_LONG).show();
    }
}
