/*
 * Click listener that sends a tap on its view to Rankings_Activity's back-press handling, so an
 * on-screen control behaves like the system back key.
 */
package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Rankings_Activity;

public class RankingsBackClickListener implements View.OnClickListener {

    public final Rankings_Activity activity;

    public RankingsBackClickListener(final Rankings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
