/*
 * Click listener that forwards a tap on its view to NewsActivity's back-press handling, so a
 * toolbar or button acts like the system back key.
 */
package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.NewsActivity;

public class NewsBackClickListener implements View.OnClickListener {

    public final NewsActivity activity;

    public NewsBackClickListener(final NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
