/*
 * Interstitial ad listener for NewsActivity that shows the ad once it finishes loading. Errors,
 * clicks, impressions and display or dismiss events do nothing.
 */
package app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import velsario.cricketliveline.cricketscore.Activity.NewsActivity;

public class NewsInterstitialAdListener implements InterstitialAdListener {

    public final NewsActivity activity;

    public NewsInterstitialAdListener(final NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {

    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Reaches the ad through NewsActivity's static accessor for the stored activity, not
        // through the Ad passed in.
        NewsActivity.getInterstitialAd(activity).show();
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
