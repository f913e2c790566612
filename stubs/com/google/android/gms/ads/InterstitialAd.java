// Stand-in for Google Mobile Ads' InterstitialAd: an ad service with nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored, unlike the real setter, which keeps the id for requests.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Never loaded: there is nothing to show. */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Every request ends in "no fill" (error code 3), told on the main thread to the listener set
     * at that time, if any.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }
}
