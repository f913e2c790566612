// Stand-in for Facebook Audience Network's AdView: a banner of an ad service with nothing to show, an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    /**
     * Placement id and size are ignored, unlike the real banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Nothing to show: the banner stays empty (no listener can be set, so no one is told). */
    public void loadAd() {
    }
}
