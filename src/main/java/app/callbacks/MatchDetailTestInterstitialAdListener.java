/*
 * Interstitial ad listener for Matches_Detail_Test_Activity that shows the ad the moment it loads.
 * Every other callback, including a load error, leaves the activity untouched.
 */
package app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

public class MatchDetailTestInterstitialAdListener implements InterstitialAdListener {

    /**
     * Passed to the static getInterstitialAd, which supplies the ad that onAdLoaded shows.
     */
    public final Matches_Detail_Test_Activity activity;

    public MatchDetailTestInterstitialAdListener(final Matches_Detail_Test_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {

    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Uses the ad held by Matches_Detail_Test_Activity for this activity rather than the Ad
        // argument.
        Matches_Detail_Test_Activity.getInterstitialAd(activity).show();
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
