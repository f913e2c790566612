/*
 * Refills NewsDetailActivity's interstitial ad: when a shown ad is closed, a fresh request is
 * built and loaded into the ad object that the activity exposes through its static accessor.
 */
package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import velsario.cricketliveline.cricketscore.Activity.NewsDetailActivity;

public class NewsDetailAdCallback extends AdListener {

    public final NewsDetailActivity activity;

    public NewsDetailAdCallback(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // A new AdRequest is built on every close and no request object is reused between loads.
        InterstitialAd fullscreenAd = NewsDetailActivity.getFullscreenAd(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        fullscreenAd.loadAd(adRequest);
    }
}
