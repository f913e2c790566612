/*
 * Page listener for the upcoming-matches ViewPager that shows Matches_upcom_Activity's
 * interstitial ad when certain pages are selected. Only onPageSelected acts; the scroll callbacks
 * are left empty.
 */
package app.callbacks;

import android.support.v4.view.ViewPager;

import velsario.cricketliveline.cricketscore.Activity.Matches_upcom_Activity;

public class UpcomingPageChangeListener implements ViewPager.OnPageChangeListener {

    public final Matches_upcom_Activity activity;

    public UpcomingPageChangeListener(final Matches_upcom_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // ViewPager positions count from zero. Position 1 calls show without a load check,
        // position 2 shows the ad only if isLoaded is true, and any other position shows nothing.
        if (position == 1) {
            Matches_upcom_Activity.getFullscreenAd(activity).show();
        } else if (position == 2) {
            if (Matches_upcom_Activity.getFullscreenAd(activity).isLoaded()) {
                Matches_upcom_Activity.getFullscreenAd(activity).show();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}
