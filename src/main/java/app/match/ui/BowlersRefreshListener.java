package app.match.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Holds a FullScoreFragment and declares no methods of its own.
 */
public class BowlersRefreshListener implements SwipeRefreshLayout.b_2 {

    public final FullScoreFragment fragment;

    public BowlersRefreshListener(FullScoreFragment fragment) {
        this.fragment = fragment;
    }
}
