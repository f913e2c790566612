/*
 * Handles a tap on the batsmen Test tab. It highlights that tab through selectTab, then filters
 * the adapter rows with the same "test" key.
 */
package app.match.ui;

import android.view.View;

public class BatsmenTestClickListener implements View.OnClickListener {
    public final BatsmenRankingFragment fragment;

    public BatsmenTestClickListener(BatsmenRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tab colours change at once, while the filtered rows arrive once Filter.filter
        // publishes.
        BatsmenRankingFragment.selectTab(fragment, "test");
        fragment.adapter.getFilter().filter("test");
    }
}
