/*
 * Keeps Matches_recent_Activity's interstitial supplied: each time that ad is closed, a newly
 * built request is loaded into the ad object from the activity's static accessor.
 */
package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import velsario.cricketliveline.cricketscore.Activity.Matches_recent_Activity;

public class RecentAdCallback extends AdListener {

    public final Matches_recent_Activity activity;

    public RecentAdCallback(final Matches_recent_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // RecentPageChangeListener shows this same ad object on page changes.
        InterstitialAd fullscreenAd = Matches_recent_Activity.getFullscreenAd(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        fullscreenAd.loadAd(adRequest);
    }
}
