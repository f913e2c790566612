// Stand-in for Google Mobile Ads' AdView: a banner of an ad service with nothing to show, an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /** Used when a layout declares the view. */
    public AdView(Context context, AttributeSet attrs) {
        // Ignores the adSize and adUnitId attributes the real view reads.
        super(context, attrs);
    }

    /** Nothing to show: the banner stays empty (no listener can be set, so no one is told). */
    public void loadAd(AdRequest adRequest) {
    }
}
