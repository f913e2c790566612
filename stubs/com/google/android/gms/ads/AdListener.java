// Stand-in for Google Mobile Ads' AdListener: the callbacks of an ad service with nothing to show.
package com.google.android.gms.ads;

/**
 * Only two of the real class's callbacks.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
