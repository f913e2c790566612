/*
 * Shows the Home screen's interstitial ad as soon as it finishes loading. Every other ad event,
 * including a load error, leaves the screen as it is.
 */
package app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import velsario.cricketliveline.cricketscore.Activity.Home;

public class HomeInterstitialAdListener implements InterstitialAdListener  {

    public final Home activity;

    public HomeInterstitialAdListener(final Home activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {

    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Gets the ad through Home's static accessor for this activity rather than from the Ad
        // argument, and shows whatever ad Home holds.
        Home.getInterstitialAd(activity).show();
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
