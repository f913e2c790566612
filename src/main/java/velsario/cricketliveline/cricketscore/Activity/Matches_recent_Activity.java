/*
 * Lists recent matches in three tabs (T20, ODI and Test), and RecentMatchesPagerAdapter creates
 * each tab's fragment when it is asked for. onCreate sets up the toolbar and starts loading a
 * Google fullscreen ad. It then attaches the pager to the tabs and adds a Facebook banner. It also
 * registers RecentPageChangeListener and creates a Facebook interstitial with its listener. Back
 * shows the Google ad and finishes the activity. The static getters return both interstitials of a
 * given instance.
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

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import velsario.cricketliveline.cricketscore.R;

import app.callbacks.RecentBackClickListener;
import app.callbacks.RecentPageChangeListener;
import app.callbacks.RecentInterstitialAdListener;
import app.callbacks.RecentAdCallback;
import app.match.ui.RecentOdiMatchesFragment;
import app.match.ui.RecentT20Fragment;
import app.match.ui.MatchesFragment;

public class Matches_recent_Activity extends AppCompatActivity {

    public Toolbar toolbar;

    public AdView bannerAdView;

    public InterstitialAd interstitialAd;

    /**
     * Default back handling runs first, then the fullscreen ad loaded in onCreate is shown and the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        fullscreenAd.show();
        finish();
    }

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Loaded in onCreate and shown from onBackPressed.
     */
    public com.google.android.gms.ads.InterstitialAd fullscreenAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);

        toolbar = findViewById(R.id.toolbarHome);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new RecentBackClickListener(Matches_recent_Activity.this));

        //=========================FullscreenAD================================
        fullscreenAd = new com.google.android.gms.ads.InterstitialAd(Matches_recent_Activity.this);
        fullscreenAd.setAdUnitId(getResources().getString(R.string.Fullscreen));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        fullscreenAd.loadAd(adRequest1);
        fullscreenAd.setAdListener(new RecentAdCallback(Matches_recent_Activity.this));

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabTextColors(Color.parseColor("#313030"), Color.parseColor("#C8FCF1"));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white));
        viewPager = findViewById(R.id.viewPager);

        // The adapter is set before setupWithViewPager, so the tabs take their titles from
        // getPageTitle.
        RecentMatchesPagerAdapter adapter = new RecentMatchesPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        //-------------------------------facebook------------------------------------
        bannerAdView = new AdView(Matches_recent_Activity.this, getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        // setOnPageChangeListener holds a single listener and replaces any set before;
        // RecentPageChangeListener is given this activity.
        viewPager.setOnPageChangeListener(new RecentPageChangeListener(Matches_recent_Activity.this));

        // Only created and given its listener here; this class never calls loadAd on it.
        interstitialAd = new InterstitialAd(Matches_recent_Activity.this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new RecentInterstitialAdListener(Matches_recent_Activity.this));
    }

    /**
     * Three fixed pages, with a new fragment built on each getItem call: 0 is RecentT20Fragment, 1
     * is RecentOdiMatchesFragment and 2 is MatchesFragment, titled Test Match. Other positions
     * return null, which a getCount of 3 never requests.
     */
    public class RecentMatchesPagerAdapter extends FragmentPagerAdapter{

        public RecentMatchesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if(position==0)
            {
                return new RecentT20Fragment();
            }
            else if(position==1)
            {
                return new RecentOdiMatchesFragment();

            }
            else if(position==2)
            {
                return new MatchesFragment();
            }

            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            if (position == 0)
                return "T20 Match";
            else if (position == 1)
                return "Odi Match";
            else if (position == 2)
                return "Test Match";

            return null;
        }
    }

    public static com.google.android.gms.ads.InterstitialAd getFullscreenAd(Matches_recent_Activity matchesRecentActivity) {
        return matchesRecentActivity.fullscreenAd;
    }

    public static InterstitialAd getInterstitialAd(Matches_recent_Activity matchesRecentActivity) {
        return matchesRecentActivity.interstitialAd;
    }
}
