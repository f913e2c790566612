/*
 * Interstitial ad listener for NewsDetailActivity that shows the ad once it loads. Every other
 * callback, a load error included, leaves the screen as it is.
 */
package app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import velsario.cricketliveline.cricketscore.Activity.NewsDetailActivity;

public class NewsDetailInterstitialAdListener implements InterstitialAdListener {

    /**
     * Passed to NewsDetailActivity's static accessor to find the ad to show.
     */
    public final NewsDetailActivity activity;

    public NewsDetailInterstitialAdListener(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {

    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Shows the ad that NewsDetailActivity holds rather than the Ad argument.
        NewsDetailActivity.getInterstitialAd(activity).show();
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
