package app.match.ui;

import android.view.View;

public class BowlersTestClickListener implements View.OnClickListener {
    public final RankingDetailsFragment2 fragment;

    public BowlersTestClickListener(RankingDetailsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The highlight and the seasonsAdapter filter share the key "test" and must change
        // together.
        RankingDetailsFragment2.selectTabFor(fragment, "test");
        fragment.seasonsAdapter.getFilter().filter("test");
    }
}
