/*
 * Page-change listener for the test match detail pager. Every callback is empty, so scrolling or
 * selecting a page triggers no extra work, and the activity is not kept.
 */
package app.callbacks;

import android.support.v4.view.ViewPager;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

public class MatchDetailTestPageListener implements ViewPager.OnPageChangeListener {
    public MatchDetailTestPageListener(Matches_Detail_Test_Activity activity) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
