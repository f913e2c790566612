/*
 * Click handler for Home that opens Matches_upcom_Activity with an explicit intent and then shows
 * Home's interstitial ad.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Activity.Matches_upcom_Activity;

public class HomeUpcomingMatchesClickListener implements View.OnClickListener {
    public final Home home;

    public HomeUpcomingMatchesClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home, Matches_upcom_Activity.class);
        home.startActivity(intent);
        // Called after startActivity, and reaches the ad through Home's static accessor for this
        // activity.
        Home.getInterstitialAd(home).show();

    }
}
