/*
 * Shows one match in three tabs over a ViewPager: match info, live score and full scorecard. The
 * match data comes from the shared ItemCache.items list. A progress dialog covers setup. The
 * pager, tabs and scrolling title are set only when that list holds at least one match, and the
 * title comes from its first entry. A Google banner loads at once, and a Facebook interstitial is
 * created, given its listener and loaded. The static resumeCheck flag is cleared on every resume.
 */
package velsario.cricketliveline.cricketscore.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import velsario.cricketliveline.cricketscore.R;

import cricket.score.cache.ItemCache;
import app.callbacks.MatchLiveLineInterstitialAdListener;
import app.callbacks.MatchLiveLineBackClickListener;
import app.cricket.score.model.LiveMatch;
import app.match.ui.FullScoreFragment;
import app.match.ui.MatchInfoFragment;
import app.match.ui.ScoreBoardFragment;

import java.util.ArrayList;

public class Match_LIve_line_Activity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;
    /**
     * After onCreate this names the same list object as ItemCache.items, so a change made through
     * either name is seen through both.
     */
    public static ArrayList<LiveMatch> liveMatches;

    /**
     * Set back to false at the end of every onResume, so a true value set elsewhere lasts only
     * until the next resume.
     */
    public static boolean resumeCheck;

    public TextView matchTitleText;

    public ProgressDialog progressDialog;

    public AdView bannerAdView;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_live);

        // The dialog cannot be cancelled by the user. It stays up until the pager is ready below,
        // or until the empty match list is found, or onPause cancels it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new MatchLiveLineBackClickListener(Match_LIve_line_Activity.this));

        matchTitleText = findViewById(R.id.match_title);

        liveMatches = new ArrayList<LiveMatch>();

        liveMatches = ItemCache.items;

        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabs);

        tabLayout.setTabTextColors(Color.parseColor("#313030"), Color.parseColor("#C8FCF1"));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white));


        // The order of the adds fixes the tab order that getPageTitle names: 0 match info, 1 live
        // match, 2 full scorecard.
        fragments = new ArrayList<>();

        fragments.add(new MatchInfoFragment());
        fragments.add(new ScoreBoardFragment());
        fragments.add(new FullScoreFragment());

        // With an empty list no adapter is attached, so the pager and tabs stay empty and only the
        // dialog is dismissed.
        if (liveMatches.size() > 0) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new TabPageChangeListener());
            tabLayout.setupWithViewPager(viewPager);
            progressDialog.dismiss();

            // Only the first match's title is shown. Marquee scrolling in a TextView runs only
            // while the view is selected and single-line, which is why those calls follow.
            String matchTitle = liveMatches.get(0).title;
            matchTitleText.setText(matchTitle);
            matchTitleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            matchTitleText.setSelected(true);
            matchTitleText.setSingleLine(true);

        } else {
            progressDialog.dismiss();
        }

        // The Google SDK is initialised with the Banner string resource, then the banner in the
        // layout loads a default request.
        MobileAds.initialize(this, getResources().getString(R.string.Banner));
        bannerAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
     bannerAdView.loadAd(adRequest);

        // The listener is attached before loadAd, so it receives the load callbacks.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new MatchLiveLineInterstitialAdListener(Match_LIve_line_Activity.this));
        interstitialAd.loadAd();

    }

    public static InterstitialAd getInterstitialAd(Match_LIve_line_Activity matchLiveLineActivity) {
        return matchLiveLineActivity.interstitialAd;
    }

    /**
     * All three page callbacks are empty, so registering this listener changes nothing when pages
     * move.
     */
    class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        public TabPageChangeListener() {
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

    /**
     * Serves the fragments it was given by index, and getCount follows that list's size. Titles
     * exist only for positions 0 to 2; any other position gets null.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            if (position == 0)
                return "Match Info";
            else if (position == 1)
                return "Live Match";
            else if (position == 2)
                return "Full Scorecard";

            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The null and isShowing checks stop cancel from running on a dialog that was never made
        // or has already been dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!resumeCheck) {

            SharedPreferences checkPrefs = getSharedPreferences("check", Context.MODE_PRIVATE);
            int clickCount = checkPrefs.getInt("checkId", -1);
        }

        resumeCheck = false;

    }

}
