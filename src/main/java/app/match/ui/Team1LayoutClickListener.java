/*
 * Setting it on a layout makes that view clickable, but onClick performs no work.
 */
package app.match.ui;

import android.view.View;

/**
 * Ignores every click. The fragment argument is not kept.
 */
public class Team1LayoutClickListener implements View.OnClickListener {
    public Team1LayoutClickListener(MatchInfoFragment fragment) {
    }

    @Override
    public void onClick( View view) {
    }
}
