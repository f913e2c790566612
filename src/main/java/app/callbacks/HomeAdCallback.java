/*
 * Keeps the Home screen's interstitial ad topped up: each time that ad is dismissed, a new ad
 * request is built and loaded on the same accessor's ad object.
 */
package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import velsario.cricketliveline.cricketscore.Activity.Home;

public class HomeAdCallback extends AdListener {

    public final Home activity;

    public HomeAdCallback(final Home activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The ad is fetched from the activity through the static Home accessor, so it is the same
        // object that the news click handler shows.
        InterstitialAd fullscreenAd = Home.getFullscreenAd(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        fullscreenAd.loadAd(adRequest);
    }
}
