/*
 * Connects a swipe-down gesture to FullScoreFragment's static reload, always passing the fragment
 * captured at construction, and keeps no other state.
 */
package app.match.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Holds a FullScoreFragment; a pull to refresh reloads its scorecard.
 */
public class FullScoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FullScoreFragment fragment;

    public FullScoreRefreshListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FullScoreFragment.reload(fragment);
    }
}
