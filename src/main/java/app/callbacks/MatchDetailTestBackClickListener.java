/*
 * Forwards a tap on the test match detail screen's back button to that activity's normal back
 * handling.
 */
package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

public class MatchDetailTestBackClickListener implements View.OnClickListener {
    public final Matches_Detail_Test_Activity activity;

    public MatchDetailTestBackClickListener(Matches_Detail_Test_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
