/*
 * Click handler for the team ranking T20 tab: selectTab restyles the tabs, then a filter from
 * adapter.createFilter() is run with "t20".
 */
package app.match.ui;

import android.view.View;

public class TeamT20TabListener implements View.OnClickListener {

        public final TeamRankingFragment fragment;

        public TeamT20TabListener(TeamRankingFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
                TeamRankingFragment.selectTab(fragment, "t20");
                fragment.adapter.createFilter().filter("t20");
        }
}
