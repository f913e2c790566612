/*
 * Handles a tap on the bowlers ODI tab. It passes "odi" to BowlersRankingFragment.selectTabFor,
 * then uses the same key to filter the fragment's seasonsAdapter.
 */
package app.match.ui;

import android.view.View;

public class BowlersOdiClickListener implements View.OnClickListener {
    public final BowlersRankingFragment fragment;

    public BowlersOdiClickListener(BowlersRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tab is updated first; Filter.filter applies the row filter asynchronously
        // afterwards.
        BowlersRankingFragment.selectTabFor(fragment, "odi");
        fragment.seasonsAdapter.getFilter().filter("odi");
    }
}
