/*
 * Interstitial ad listener for Matches_recent_Activity that shows the ad the moment it loads. The
 * other callbacks, including one reporting a load error, take no action.
 */
package app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import velsario.cricketliveline.cricketscore.Activity.Matches_recent_Activity;

public class RecentInterstitialAdListener implements InterstitialAdListener{

    /**
     * Handed to the static getInterstitialAd when the ad has loaded.
     */
    public final Matches_recent_Activity activity;

    public RecentInterstitialAdListener(final Matches_recent_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {

    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Shows the ad that Matches_recent_Activity keeps for this activity rather than the Ad
        // argument.
        Matches_recent_Activity.getInterstitialAd(activity).show();
    }

    @Override
    public void onAdClicked(final Ad ad) {

    }

    @Override
    public void onLoggingImpression(final Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {

    }
}
