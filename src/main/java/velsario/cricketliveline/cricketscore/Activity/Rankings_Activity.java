/*
 * Shows player and team rankings on four tabbed pages (batsmen, bowlers, all-rounders, teams),
 * using the activity_matches layout. onCreate wires up the toolbar, the pager adapter, the tab
 * strip, a Facebook banner, a Google interstitial and a Facebook interstitial. The callback
 * classes from app.callbacks are each given this activity and reach its ads through the static
 * getters. Tab labels come from the adapter's getPageTitle because the tabs are bound to the
 * pager. Back press runs the default handling, shows the Google interstitial and finishes.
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

import app.callbacks.RankingsBackClickListener;
import app.callbacks.RankingsPageChangeListener;
import app.callbacks.RankingsInterstitialAdListener;
import app.callbacks.RankingsAdCallback;
import app.match.ui.AllRoundersRankingFragment;
import app.match.ui.BatsmenRankingFragment;
import app.match.ui.BowlersRankingFragment;
import app.match.ui.TeamRankingFragment;

public class Rankings_Activity extends AppCompatActivity
{

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * Google Mobile Ads interstitial, separate from the Facebook interstitialAd. The two have
     * their own listeners and static getters.
     */
    public com.google.android.gms.ads.InterstitialAd fullscreenAd;
    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity first. The Google interstitial requested in
        // onCreate is then shown before finish().
        super.onBackPressed();
        fullscreenAd.show();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // This layout must contain toolbarHome, tabs, viewPager and banner_container, which
        // onCreate looks up by id.
        setContentView(R.layout.activity_matches);
        toolbar = findViewById(R.id.toolbarHome);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's back arrow goes to RankingsBackClickListener, which is given this
        // activity.
        toolbar.setNavigationOnClickListener(new RankingsBackClickListener(this));

        tabLayout = findViewById(R.id.tabs);
        // The first colour is for unselected tab text and the second is for the selected tab's
        // text.
        tabLayout.setTabTextColors(Color.parseColor("#313030"), Color.parseColor("#C8FCF1"));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white));
        viewPager = findViewById(R.id.viewPager);
        Rankings_Activity.RankingsPagerAdapter rankingsPagerAdapter = new Rankings_Activity.RankingsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(rankingsPagerAdapter);
        // The tabs are built from the adapter's getCount and getPageTitle, so the adapter is
        // attached to the pager before this call.
        tabLayout.setupWithViewPager(viewPager);


        // The banner is built in code with the fb_banner placement id at 50dp height. It is added
        // to banner_container and then loaded.
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adViewLayout = findViewById(R.id.banner_container);

        // Add the adView to the ad view container.
        adViewLayout.addView(adView);
        adView.loadAd();



        //set Fullscreenad
        fullscreenAd = new com.google.android.gms.ads.InterstitialAd(Rankings_Activity.this);
        // The ad unit id comes from the Fullscreen string resource. RankingsAdCallback is given
        // this activity to react to the ad's events.
        fullscreenAd.setAdUnitId(getResources().getString(R.string.Fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        fullscreenAd.loadAd(adRequest);
        fullscreenAd.setAdListener(new RankingsAdCallback(this));
        // setOnPageChangeListener keeps a single listener apart from the ones setupWithViewPager
        // adds, so the tab strip keeps tracking swipes.
        viewPager.setOnPageChangeListener(new RankingsPageChangeListener(this));

        // The Facebook interstitial uses the fb_interstitial placement id, and its events go to
        // RankingsInterstitialAdListener.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new RankingsInterstitialAdListener(this));
        // Load a new interstitial.
        interstitialAd.loadAd();

    }

    /**
     * Static accessor so the callback classes can reach this activity's Google interstitial.
     */
    public static com.google.android.gms.ads.InterstitialAd getFullscreenAd(Rankings_Activity activity) {
        return activity.fullscreenAd;
    }

    public static InterstitialAd getInterstitialAd(Rankings_Activity activity) {
        return activity.interstitialAd;
    }

    /**
     * Positions map to Batsmen, Bowlers, All Rounders and Teams. getItem and getPageTitle must stay in the
     * same order when tabs are reordered.
     */
    public class RankingsPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            // This must equal the number of positions handled in getItem and getPageTitle. Any position above
            // 3 yields null.
            return 4;
        }

        public RankingsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position. Each ranking page is therefore built once, then kept and reused.
            if (position == 0) {
                return new BatsmenRankingFragment();
            }
            if (position == 1) {
                return new BowlersRankingFragment();
            }
            if (position == 2) {
                return new AllRoundersRankingFragment();
            }
            return position == 3 ? new TeamRankingFragment() : null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow getItem's order: 0 is Batsmen, 1 is Bowlers, 2 is All Rounders, 3 is
            // Teams.
            if (position == 0) {
                return "Batsmen";
            }
            if (position == 1) {
                return "Bowlers";
            }
            if (position == 2) {
                return "All Rounders";
            }
            return position == 3 ? "Teams" : null;
        }
    }
}
