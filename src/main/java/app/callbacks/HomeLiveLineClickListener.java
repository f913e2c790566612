/*
 * Click handler for Home that opens Live_Line_Activity with an explicit intent and then shows
 * Home's interstitial ad.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Activity.Live_Line_Activity;

public class HomeLiveLineClickListener implements View.OnClickListener {
    public final Home home;

    public HomeLiveLineClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home, Live_Line_Activity.class);
        home.startActivity(intent);
        // Runs right after startActivity is called, and fetches the ad through Home's static
        // accessor.
        Home.getInterstitialAd(home).show();
    }
}
