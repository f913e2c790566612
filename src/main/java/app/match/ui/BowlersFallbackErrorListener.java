package app.match.ui;

import android.widget.Toast;

public class BowlersFallbackErrorListener implements c.a.b.t.a_2 {

    public final FullScoreFragment fragment;

    public BowlersFallbackErrorListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.b.x error) {
        // Same as BowlersErrorListener: a short toast, then refreshing stops. Every exception is
        // ignored.
        try {
            Toast.makeText(fragment.getActivity(), "Error Loading", Toast.LENGTH_SHORT).show();
            fragment.refreshLayout.setRefreshing(false);
        } catch (Exception exc) {
        }
    }
}
