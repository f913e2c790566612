package app.match.ui;

import android.widget.Toast;

/**
 * Shows a long "error" toast for any request failure. The error itself is not shown.
 */
public class ErrorToastListener2 implements c.a.b.t.a_2 {
    public final RankingDetailsFragment2 fragment;

    public ErrorToastListener2(RankingDetailsFragment2 rankingDetailsFragment) {
        this.fragment = rankingDetailsFragment;
    }

    @Override 
    public void a(c.a.b.x error) {
        Toast.makeText(this.fragment.getActivity(), "error", 1).show();
    }
}
