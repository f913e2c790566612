/*
 * Handles a tap on the batsmen T20 tab. It highlights that tab through selectTab, then filters the
 * adapter rows with the same "t20" key.
 */
package app.match.ui;

import android.view.View;

public class BatsmenT20ClickListener implements View.OnClickListener {
    public final BatsmenRankingFragment fragment;

    public BatsmenT20ClickListener(BatsmenRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Highlighting comes first and happens at once; the filter result reaches the adapter
        // asynchronously.
        BatsmenRankingFragment.selectTab(fragment, "t20");
        fragment.adapter.getFilter().filter("t20");
    }
}
