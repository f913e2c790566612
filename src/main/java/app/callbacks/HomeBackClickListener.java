/*
 * Click listener that sends a tap on whatever view it is attached to into Home's back-press
 * handling, the same path the system back key takes.
 */
package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Home;

public class HomeBackClickListener implements View.OnClickListener {

    public final Home activity;

    public HomeBackClickListener(final Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
