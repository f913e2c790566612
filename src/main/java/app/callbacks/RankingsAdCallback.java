/*
 * Keeps Rankings_Activity's interstitial ready for reuse: when a displayed ad is closed, a new ad
 * request is built and loaded into the ad object from the activity's static accessor.
 */
package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import velsario.cricketliveline.cricketscore.Activity.Rankings_Activity;

public class RankingsAdCallback extends AdListener {

    public final Rankings_Activity activity;

    public RankingsAdCallback(final Rankings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // This is the same ad object that RankingsPageChangeListener shows on page changes.
        InterstitialAd fullscreenAd = Rankings_Activity.getFullscreenAd(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        fullscreenAd.loadAd(adRequest);
    }
}
