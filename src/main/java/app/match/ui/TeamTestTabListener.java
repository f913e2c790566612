/*
 * Click handler for the team ranking Test tab: selectTab restyles the tabs, then a filter from
 * adapter.createFilter() is run with "test".
 */
package app.match.ui;

import android.view.View;

public class TeamTestTabListener implements View.OnClickListener {

        public final TeamRankingFragment fragment;

        public TeamTestTabListener(TeamRankingFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
                TeamRankingFragment.selectTab(fragment, "test");
                fragment.adapter.createFilter().filter("test");
        }
}
