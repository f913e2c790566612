// Stand-in for Facebook Audience Network's Ad: the common type of the ads of an ad service with nothing to show.
package com.facebook.ads;

/**
 * Empty here; the real Ad declares methods such as loadAd and destroy.
 */
public interface Ad {
}
