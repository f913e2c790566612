package app.match.ui;

import android.widget.Toast;

public class BowlersErrorListener implements c.a.b.t.a_2 {
    public final FullScoreFragment fragment;

    public BowlersErrorListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.b.x error) {

        // Any exception from the toast or from stopping the refresh is ignored, so refreshing may
        // keep running.
        try {
            Toast.makeText(fragment.getActivity(), "Error Loading", Toast.LENGTH_SHORT).show();
            fragment.refreshLayout.setRefreshing(false);
        } catch (Exception exc) {
        }
    }
}
