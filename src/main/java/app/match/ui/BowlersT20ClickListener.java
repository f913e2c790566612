/*
 * Handles a tap on the bowlers T20 tab. It passes "t20" to BowlersRankingFragment.selectTabFor,
 * then uses the same key to filter the fragment's seasonsAdapter.
 */
package app.match.ui;

import android.view.View;

public class BowlersT20ClickListener implements View.OnClickListener {
    public final BowlersRankingFragment fragment;

    public BowlersT20ClickListener(BowlersRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tab is updated first; Filter.filter applies the row filter asynchronously
        // afterwards.
        BowlersRankingFragment.selectTabFor(fragment, "t20");
        fragment.seasonsAdapter.getFilter().filter("t20");
    }
}
