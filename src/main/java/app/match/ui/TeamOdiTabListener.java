/*
 * Click handler for the team ranking ODI tab: selectTab restyles the tabs, then a filter from
 * adapter.createFilter() is run with "odi".
 */
package app.match.ui;

import android.view.View;

public class TeamOdiTabListener implements View.OnClickListener {

        public final TeamRankingFragment fragment;

        public TeamOdiTabListener(TeamRankingFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
                TeamRankingFragment.selectTab(fragment, "odi");
                fragment.adapter.createFilter().filter("odi");
        }
}
