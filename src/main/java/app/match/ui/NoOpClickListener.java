package app.match.ui;

import android.view.View;

/**
 * Ignores every click. The fragment argument is not kept.
 */
public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(MatchInfoFragment fragment) {
    }

    @Override
    public void onClick( View view) {
    }
}
