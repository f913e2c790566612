/*
 * Click handler for the all-rounders Test tab: it marks the tab through selectTab first, then
 * filters the fragment's adapter with "test".
 */
package app.match.ui;

import android.view.View;

public class TestTabListener implements View.OnClickListener {

        public final AllRoundersRankingFragment fragment;

        public TestTabListener(AllRoundersRankingFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
                AllRoundersRankingFragment.selectTab(fragment, "test");
                fragment.adapter.getFilter().filter("test");
        }
}
