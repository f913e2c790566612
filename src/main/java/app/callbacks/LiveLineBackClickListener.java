/*
 * Forwards a tap on the live line screen's back button to that activity's normal back handling.
 */
package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Live_Line_Activity;

public class LiveLineBackClickListener implements View.OnClickListener {
    public final Live_Line_Activity activity;

    public LiveLineBackClickListener(Live_Line_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
