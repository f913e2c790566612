/*
 * Handles a tap on the batsmen ODI tab. It highlights that tab through selectTab first, then
 * filters the adapter rows with the same "odi" key.
 */
package app.match.ui;

import android.view.View;

public class BatsmenOdiClickListener implements View.OnClickListener {
    public final BatsmenRankingFragment fragment;

    public BatsmenOdiClickListener(BatsmenRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tab is recoloured at once, while Android's Filter.filter publishes its result to the
        // adapter later.
        BatsmenRankingFragment.selectTab(fragment, "odi");
        fragment.adapter.getFilter().filter("odi");
    }
}
