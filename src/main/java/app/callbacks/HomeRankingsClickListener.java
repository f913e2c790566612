/*
 * Click handler for Home that opens Rankings_Activity. Unlike the news handler it shows no
 * interstitial here; the rankings screen shows ads from its own page-change listener.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Activity.Rankings_Activity;

public class HomeRankingsClickListener implements View.OnClickListener {

    public final Home activity;

    public HomeRankingsClickListener(final Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(activity, Rankings_Activity.class);
        activity.startActivity(intent);
    }
}
