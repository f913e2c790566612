/*
 * Forwards a tap on the match detail screen's back button to that activity's normal back handling.
 */
package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

public class MatchDetailBackClickListener implements View.OnClickListener {
    public final Matches_Detail_Activity activity;

    public MatchDetailBackClickListener(Matches_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
