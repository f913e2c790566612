package app.match.ui;

import android.view.View;

/**
 * Ignores every click. The fragment argument is not kept.
 */
public class NoOpClickListenerTwo implements View.OnClickListener {
    public NoOpClickListenerTwo(MatchInfoFragment fragment) {
    }

    @Override
    public void onClick( View view) {
    }
}
