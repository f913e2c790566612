/*
 * Interstitial ad listener for Match_LIve_line_Activity that shows the ad as soon as loading
 * succeeds. Errors, clicks, impressions and display or dismiss events lead to no action.
 */
package app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import velsario.cricketliveline.cricketscore.Activity.Match_LIve_line_Activity;

public class MatchLiveLineInterstitialAdListener implements InterstitialAdListener {
    public final Match_LIve_line_Activity activity;

    public MatchLiveLineInterstitialAdListener(Match_LIve_line_Activity activity) {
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
        // Gets the ad from Match_LIve_line_Activity's static accessor for the stored activity and
        // ignores the Ad argument.
        Match_LIve_line_Activity.getInterstitialAd(activity).show();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
