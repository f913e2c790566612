/*
 * Click handler for the all-rounders T20 tab: it marks the tab through selectTab first, then
 * filters the fragment's adapter with "t20".
 */
package app.match.ui;

import android.view.View;

public class T20TabListener implements View.OnClickListener {

        public final AllRoundersRankingFragment fragment;

        public T20TabListener(AllRoundersRankingFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
                AllRoundersRankingFragment.selectTab(fragment, "t20");
                fragment.adapter.getFilter().filter("t20");
        }
}
