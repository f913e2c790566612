/*
 * Shows upcoming matches on three tabbed pages (T20, ODI, Test), with a banner ad and two
 * interstitial ads from two ad networks. onCreate wires up the toolbar, the pager adapter, the tab
 * strip and the ads. The listener classes from app.callbacks are each given this activity, and
 * they reach its ads through the static getters. The tabs are bound to the pager, so their labels
 * come from the adapter's getPageTitle. Both interstitials are requested at creation, and the
 * Facebook one is requested again on back press.
 */
package velsario.cricketliveline.cricketscore.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import velsario.cricketliveline.cricketscore.R;

import app.callbacks.UpcomingBackClickListener;
import app.callbacks.UpcomingPageChangeListener;
import app.callbacks.UpcomingInterstitialAdListener;
import app.callbacks.UpcomingAdCallback;
import app.match.ui.OdiMatchesFragment;
import app.match.ui.T20Fragment;
import app.match.ui.TestMatchesFragment;

public class Matches_upcom_Activity extends AppCompatActivity {

    public Toolbar toolbar;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * Google Mobile Ads interstitial. It is separate from interstitialAd, which is the Facebook
     * Audience Network type; each has its own listener and static getter.
     */
    public com.google.android.gms.ads.InterstitialAd fullscreenAd;


    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_matches);
        toolbar = findViewById(R.id.toolbarHome);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back navigation on the toolbar goes to UpcomingBackClickListener, which is given this
        // activity.
        toolbar.setNavigationOnClickListener(new UpcomingBackClickListener(this));

        fullscreenAd = new com.google.android.gms.ads.InterstitialAd(Matches_upcom_Activity.this);
        // The ad unit id comes from the Fullscreen string resource. The listener set below is
        // given this activity so it can act on the ad's events.
        fullscreenAd.setAdUnitId(getResources().getString(R.string.Fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        fullscreenAd.loadAd(adRequest);
        fullscreenAd.setAdListener(new UpcomingAdCallback(this));

        tabLayout = findViewById(R.id.tabs);
        // The first colour is for unselected tab text and the second is for the selected tab's
        // text.
        tabLayout.setTabTextColors(Color.parseColor("#313030"), Color.parseColor("#C8FCF1"));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white));

        viewPager = findViewById(R.id.viewPager);
        MatchesPagerAdapter adapter = new MatchesPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's getCount and getPageTitle, so the adapter is
        // attached to the pager before this call.
        tabLayout.setupWithViewPager(viewPager);

        // The banner is built in code with the fb_banner placement id at 50dp height. It is added
        // to banner_container before it loads.
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adViewLayout = findViewById(R.id.banner_container);

        // Add the adView to the ad view container.
        adViewLayout.addView(adView);
        adView.loadAd();
        // setOnPageChangeListener keeps a single listener apart from the ones setupWithViewPager
        // adds, so the tab strip still follows swipes.
        viewPager.setOnPageChangeListener(new UpcomingPageChangeListener(this));

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new UpcomingInterstitialAdListener(this));
        // Load a new interstitial.
        interstitialAd.loadAd();
    }

    /**
     * Pages are created on demand by position. getPageTitle and getItem must cover the same positions, or a
     * tab gets a null page or title.
     */
    public class MatchesPagerAdapter extends FragmentPagerAdapter {
        public MatchesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter asks getItem only when the fragment manager holds no fragment for
         * that position, so each page fragment is built once and then reused.
         */
        @Override
        public Fragment getItem(int position) {
            // Positions outside 0..2 give null. The count returned by getCount() keeps the pager within
            // range.
            return position == 0 ? new T20Fragment() : position == 1 ? new OdiMatchesFragment() : position == 2 ? new TestMatchesFragment() : null;
        }

        @Override
        public int getCount() {
            // This must equal the number of positions handled in getItem and getPageTitle.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem: 0 is T20, 1 is Odi, 2 is Test.
            return position == 0 ? "T20 Match" : position == 1 ? "Odi Match" : position == 2 ? "Test Match" : null;
        }
    }

    /**
     * Static accessor so the callback classes, which hold this activity, can reach its Google
     * interstitial.
     */
    public static com.google.android.gms.ads.InterstitialAd getFullscreenAd(Matches_upcom_Activity activity) {
        return activity.fullscreenAd;
    }

    public static InterstitialAd getInterstitialAd(Matches_upcom_Activity activity) {
        return activity.interstitialAd;
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity. The Facebook interstitial is then
        // requested again before finish().
        super.onBackPressed();
        interstitialAd.loadAd();
        finish();
    }
}
