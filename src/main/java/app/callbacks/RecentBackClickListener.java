/*
 * Click listener that hands a tap on its view to Matches_recent_Activity's back-press handling, so
 * an on-screen control acts like the system back key.
 */
package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Matches_recent_Activity;

public class RecentBackClickListener implements View.OnClickListener {

    public final Matches_recent_Activity activity;

    public RecentBackClickListener(final Matches_recent_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
