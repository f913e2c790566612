/*
 * Click listener that forwards a tap on its view to Matches_upcom_Activity's back-press handling,
 * so an on-screen control behaves like the system back key.
 */
package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Matches_upcom_Activity;

public class UpcomingBackClickListener implements View.OnClickListener {

    public final Matches_upcom_Activity activity;

    public UpcomingBackClickListener(final Matches_upcom_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
