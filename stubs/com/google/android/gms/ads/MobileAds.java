// Stand-in for Google Mobile Ads' MobileAds: initialising an ad service with nothing to show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
