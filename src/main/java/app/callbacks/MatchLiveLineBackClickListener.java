/*
 * Forwards a tap on the match live line screen's back button to that activity's normal back
 * handling.
 */
package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Match_LIve_line_Activity;

public class MatchLiveLineBackClickListener implements View.OnClickListener {
    public final Match_LIve_line_Activity activity;

    public MatchLiveLineBackClickListener(Match_LIve_line_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
