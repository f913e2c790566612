/*
 * Click handler for the all-rounders ODI tab: it marks the tab through selectTab first, then
 * filters the fragment's adapter with "odi".
 */
package app.match.ui;

import android.view.View;

public class OdiTabListener implements View.OnClickListener {

        public final AllRoundersRankingFragment fragment;

        public OdiTabListener(AllRoundersRankingFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
                AllRoundersRankingFragment.selectTab(fragment, "odi");
                fragment.adapter.getFilter().filter("odi");
        }
}
