/*
 * Click handler for Home that opens NewsActivity and then asks Home's interstitial to show, so a
 * single tap both navigates and triggers the ad.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Activity.NewsActivity;

public class HomeNewsClickListener implements View.OnClickListener {

    public final Home activity;

    public HomeNewsClickListener(final Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(activity, NewsActivity.class);
        activity.startActivity(intent);
        // Runs after startActivity has been requested; the ad belongs to Home, not to
        // NewsActivity.
        Home.getFullscreenAd(activity).show();
    }
}
