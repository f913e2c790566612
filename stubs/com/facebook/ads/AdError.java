// Stand-in for Facebook Audience Network's AdError: why an ad of an ad service with nothing to show did not load.
package com.facebook.ads;

public class AdError {

    /**
     * Drops both arguments; the real AdError keeps them for getErrorCode.
     */
    public AdError(int errorCode, String errorMessage) {
    }
}
