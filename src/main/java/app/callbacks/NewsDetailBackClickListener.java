/*
 * Click listener that hands a tap on its view to NewsDetailActivity's back-press handling, giving
 * an on-screen control the same effect as the system back key.
 */
package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.NewsDetailActivity;

public class NewsDetailBackClickListener  implements View.OnClickListener {

    public final NewsDetailActivity activity;

    public NewsDetailBackClickListener(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
