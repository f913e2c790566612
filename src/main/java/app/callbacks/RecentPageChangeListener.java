/*
 * Page listener for the recent-matches ViewPager that shows Matches_recent_Activity's interstitial
 * ad when particular pages are selected. Only onPageSelected does anything; scroll progress and
 * scroll state changes are ignored.
 */
package app.callbacks;

import android.support.v4.view.ViewPager;

import velsario.cricketliveline.cricketscore.Activity.Matches_recent_Activity;

public class RecentPageChangeListener  implements ViewPager.OnPageChangeListener {

    public final Matches_recent_Activity activity;

    public RecentPageChangeListener(final Matches_recent_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // ViewPager positions count from zero. Position 1 calls show with no load check, position
        // 2 shows the ad only once isLoaded is true, and positions 0 and 3 or higher show nothing.
        if (position == 1) {
            Matches_recent_Activity.getFullscreenAd(activity).show();
        } else if (position == 2) {
            if (Matches_recent_Activity.getFullscreenAd(activity).isLoaded()) {
                Matches_recent_Activity.getFullscreenAd(activity).show();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}
