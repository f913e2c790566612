/*
 * Shows a match as up to six tabs that alternate between two fragment types for innings 1 to 3.
 * onCreate registers MatchDetailTestPageListener on the pager and decrypts the endpoint URL. It
 * then reads an optional match key from the intent and posts a MatchDetailTestRequest. The answer
 * goes to MatchDetailTestTeamsResponseListener and errors go to MatchDetailTestErrorListener.
 * matchKey and tabTitles are public statics, and tabTitles starts empty on each create and sets
 * the tab count. A Facebook banner and a Facebook interstitial are created and loaded.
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
import android.util.Log;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import velsario.cricketliveline.cricketscore.R;

import app.callbacks.MatchDetailTestInterstitialAdListener;
import app.callbacks.MatchDetailTestTeamsResponseListener;
import app.callbacks.MatchDetailTestErrorListener;
import app.callbacks.MatchDetailTestRequest;
import app.callbacks.Decryptor;
import app.callbacks.MatchDetailTestBackClickListener;
import app.callbacks.MatchDetailTestPageListener;
import app.match.ui.TeamScorecardFragment;
import app.match.ui.Team2SecondInningsFragment;

import java.util.ArrayList;

public class Matches_Detail_Test_Activity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Toolbar toolbar;
    /**
     * Static, and changed only when the intent carries a matchkey extra. Otherwise it keeps the
     * value from an earlier launch, or the empty string on first use.
     */
    public static String matchKey="";
    /**
     * Recreated empty in every onCreate. Its size is the adapter's page count, and its entries are
     * the tab titles.
     */
    public static ArrayList<String> tabTitles;

    public AdView bannerAdView;

    public InterstitialAd interstitialAd;

    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches_test);

        tabTitles= new ArrayList<>();

        toolbar = findViewById(R.id.toolbarHome);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MatchDetailTestBackClickListener(Matches_Detail_Test_Activity.this));

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabTextColors(Color.parseColor("#313030"), Color.parseColor("#C8FCF1"));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white));

        viewPager = findViewById(R.id.viewPager);


        // The page listener is registered before this method attaches any adapter, and it is given
        // this activity.
        ViewPager.OnPageChangeListener pageListener = new MatchDetailTestPageListener(Matches_Detail_Test_Activity.this);
        viewPager.addOnPageChangeListener(pageListener);


        // Decrypts the same encoded string with the same key as Matches_Detail_Activity, so both
        // screens post to the same URL. A failure only prints the trace.
        try {
            url = Decryptor.decrypt("HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYnLwvGic/uaYhoh5Fwe113tpU+qE2KC0DZR\n" +
                    "    k0PB4s+2l2sN3J5Ajz8tkLPcyEy4RAo=", Decryptor.SECRET_KEY);

            Log.e("TMDA", "" + url);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The key is read before the request below is created, so it is already in place when the
        // request is built.
        if(getIntent().hasExtra("matchkey")) {
            matchKey = getIntent().getStringExtra("matchkey");
        }

        // A new queue is made for this one request. The request receives this activity plus the
        // method, the URL and both listeners.
        MatchDetailTestRequest stringRequest = new MatchDetailTestRequest(Matches_Detail_Test_Activity.this, Request.Method.POST, url, new MatchDetailTestTeamsResponseListener(Matches_Detail_Test_Activity.this), new MatchDetailTestErrorListener(Matches_Detail_Test_Activity.this));
        Volley.newRequestQueue(this).add(stringRequest);

        bannerAdView = new AdView(Matches_Detail_Test_Activity.this, getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        interstitialAd = new InterstitialAd(Matches_Detail_Test_Activity.this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new MatchDetailTestInterstitialAdListener(Matches_Detail_Test_Activity.this));

        interstitialAd.loadAd();
    }

    public static InterstitialAd getInterstitialAd(Matches_Detail_Test_Activity matchesDetailTestActivity) {
        return matchesDetailTestActivity.interstitialAd;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public class MatchDetailTestPagerAdapter extends FragmentPagerAdapter {

        public MatchDetailTestPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Even positions build TeamScorecardFragment and odd ones build
            // Team2SecondInningsFragment, and the innings argument is position / 2 + 1. For
            // example, position 3 gives Team2SecondInningsFragment with innings 2, and position 4
            // gives TeamScorecardFragment with innings 3.
            Fragment frag=null;

            Bundle bundle = new Bundle();

            if(position==0)
            {
                 frag= new TeamScorecardFragment();
                 bundle.putInt("innings", 1);
            }
            else if(position==1)
            {
                 frag = new Team2SecondInningsFragment();
                 bundle.putInt("innings", 1);

            }
            else if(position==2)
            {
                frag = new TeamScorecardFragment();
                bundle.putInt("innings", 2);

            }
            else if(position==3)
            {
                frag= new Team2SecondInningsFragment();
                bundle.putInt("innings", 2);

            }
            else if(position==4)
            {
                frag = new TeamScorecardFragment();
                bundle.putInt("innings", 3);
            }
            else if(position==5)
            {
                frag= new Team2SecondInningsFragment();

                bundle.putInt("innings", 3);

            }
            else
            {
                // Positions above 5 return here before setArguments, so frag is never null when it
                // is used below.
                return null;
            }

            frag.setArguments(bundle);

            return frag;
        }

        /**
         * The tab count follows tabTitles, so it must hold no more than six entries, the most that
         * getItem(position) can build.
         */
        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Each branch reads the index equal to the position, so positions 0 to 5 need that
            // many entries in tabTitles. Any other position gets null.
            if (position == 0)
                return tabTitles.get(0);
            else if (position == 1)
                return tabTitles.get(1);
            else if (position == 2)
                return tabTitles.get(2);
            else if (position == 3)
                return tabTitles.get(3);
            else if (position == 4)
                return tabTitles.get(4);
            else if (position == 5)
                return tabTitles.get(5);

            return null;
        }
    }
}
