/*
 * Handles a tap on the bowlers Test tab. It passes "test" to BowlersRankingFragment.selectTabFor,
 * then uses the same key to filter the fragment's seasonsAdapter.
 */
package app.match.ui;

import android.view.View;

public class BowlersTestClickListener implements View.OnClickListener {
    public final BowlersRankingFragment fragment;

    public BowlersTestClickListener(BowlersRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tab is updated first; Filter.filter applies the row filter asynchronously
        // afterwards.
        BowlersRankingFragment.selectTabFor(fragment, "test");
        fragment.seasonsAdapter.getFilter().filter("test");
    }
}
