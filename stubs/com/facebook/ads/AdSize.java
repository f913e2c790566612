// Stand-in for Facebook Audience Network's AdSize: banner sizes of an ad service with nothing to show.
package com.facebook.ads;

public class AdSize {

    /**
     * Carries no height, unlike the real 50-high size.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
