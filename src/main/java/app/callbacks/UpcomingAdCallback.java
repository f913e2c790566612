/*
 * Keeps Matches_upcom_Activity's interstitial supplied: whenever the ad is closed, a fresh request
 * is built and loaded into the ad object from the activity's static accessor.
 */
package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import velsario.cricketliveline.cricketscore.Activity.Matches_upcom_Activity;

public class UpcomingAdCallback extends AdListener {

    public final Matches_upcom_Activity activity;

    public UpcomingAdCallback(final Matches_upcom_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // This is the same object that UpcomingPageChangeListener shows when pages change.
        InterstitialAd fullscreenAd = Matches_upcom_Activity.getFullscreenAd(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        fullscreenAd.loadAd(adRequest);
    }
}
