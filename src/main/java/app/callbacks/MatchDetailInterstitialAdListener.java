/*
 * Interstitial ad listener for Matches_Detail_Activity that shows the ad once loading succeeds. A
 * load error, a click, an impression or a display or dismiss event causes no action.
 */
package app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

public class MatchDetailInterstitialAdListener implements InterstitialAdListener {
    public final Matches_Detail_Activity activity;

    public MatchDetailInterstitialAdListener(Matches_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Looks the ad up through Matches_Detail_Activity's static accessor for the stored
        // activity, not through the Ad passed in.
        Matches_Detail_Activity.getInterstitialAd(activity).show();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
