/*
 * Page listener for the rankings ViewPager that shows the activity's interstitial ad when certain
 * tabs are selected. Only onPageSelected acts; the scroll callbacks are left empty.
 */
package app.callbacks;

import android.support.v4.view.ViewPager;

import velsario.cricketliveline.cricketscore.Activity.Rankings_Activity;

public class RankingsPageChangeListener  implements ViewPager.OnPageChangeListener {

    public final Rankings_Activity activity;

    public RankingsPageChangeListener(final Rankings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // ViewPager positions count from zero. Position 1 calls show with no load check, position
        // 3 shows the ad only if isLoaded is true, and every other position shows nothing.
        if (position == 1) {
            Rankings_Activity.getFullscreenAd(activity).show();
        } else if (position == 3) {
            if (Rankings_Activity.getFullscreenAd(activity).isLoaded()) {
                Rankings_Activity.getFullscreenAd(activity).show();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}
