/*
 * Interstitial ad listener for Live_Line_Activity that shows the ad as soon as it loads. Errors,
 * clicks, impressions and display or dismiss events trigger nothing.
 */
package app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import velsario.cricketliveline.cricketscore.Activity.Live_Line_Activity;

public class LiveLineInterstitialAdListener implements InterstitialAdListener {
    public final Live_Line_Activity activity;

    public LiveLineInterstitialAdListener(Live_Line_Activity activity) {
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
        // Shows the ad that Live_Line_Activity holds for this activity, found through its static
        // accessor rather than the Ad argument.
        Live_Line_Activity.getInterstitialAd(activity).show();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
