/*
 * Shows a match's two team innings as two tabs. onCreate reads an optional match key from the
 * launching intent, decrypts the endpoint URL and posts a MatchKeyRequest through Volley. The
 * answer goes to MatchDetailTeamsResponseListener and errors go to MatchDetailErrorListener.
 * matchKey and tabTitles are public statics that other classes can reach without an instance, and
 * tabTitles starts empty on each create. A Facebook banner and a Facebook interstitial are created
 * and loaded.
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

import app.callbacks.Decryptor;
import app.callbacks.MatchDetailBackClickListener;
import app.callbacks.MatchDetailInterstitialAdListener;
import app.callbacks.MatchDetailTeamsResponseListener;
import app.callbacks.MatchDetailErrorListener;
import app.callbacks.MatchKeyRequest;
import app.match.ui.Team1FirstInningsFragment;
import app.match.ui.Team2FirstInningsFragment;

import java.util.ArrayList;

public class Matches_Detail_Activity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Toolbar toolbar;
    /**
     * Static, and set only when the intent carries a matchkey extra. Without one it keeps the
     * value from an earlier launch, or the empty string on first use.
     */
    public static String matchKey="";
    /**
     * Recreated empty in every onCreate. getPageTitle reads indexes 0 and 1, so the list needs two
     * entries before the pager asks for titles.
     */
    public static ArrayList<String> tabTitles;

    public AdView bannerAdView;

    public InterstitialAd interstitialAd;

    public String url;

    public static InterstitialAd getInterstitialAd(Matches_Detail_Activity matchesDetailActivity) {
        return matchesDetailActivity.interstitialAd;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);

        tabTitles= new ArrayList<>();

        toolbar = findViewById(R.id.toolbarHome);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MatchDetailBackClickListener(Matches_Detail_Activity.this));

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabTextColors(Color.parseColor("#313030"), Color.parseColor("#C8FCF1"));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white));
        viewPager = findViewById(R.id.viewPager);

        if (getIntent().hasExtra("matchkey")) {
            matchKey = getIntent().getStringExtra("matchkey");
        }

        // A decryption failure only prints the trace, and the request below is still built with
        // whatever url holds.
        try {
            url = Decryptor.decrypt("HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYnLwvGic/uaYhoh5Fwe113tpU+qE2KC0DZR\n" +
                    "    k0PB4s+2l2sN3J5Ajz8tkLPcyEy4RAo=", Decryptor.SECRET_KEY);

            Log.e("MDA", "" + url);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A POST through MatchKeyRequest, which receives this activity along with the method, the
        // URL and both listeners. A new queue is made just for this request.
        MatchKeyRequest stringRequest = new MatchKeyRequest(Matches_Detail_Activity.this,
                Request.Method.POST, url,  new MatchDetailTeamsResponseListener
                (Matches_Detail_Activity.this), new MatchDetailErrorListener(Matches_Detail_Activity.this));
        Volley.newRequestQueue(this).add(stringRequest);

        // A 50dp-high banner is built in code and added to banner_container before it loads.
        bannerAdView = new AdView(Matches_Detail_Activity.this, getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        // The listener is set before loadAd, so the load callbacks reach it.
        interstitialAd = new InterstitialAd(Matches_Detail_Activity.this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new MatchDetailInterstitialAdListener(Matches_Detail_Activity.this));

        interstitialAd.loadAd();

    }


    /**
     * Two fixed pages. Position 0 builds a new Team1FirstInningsFragment and position 1 a new
     * Team2FirstInningsFragment. Any other position gets null, which a getCount of 2 never asks
     * for.
     */
    public class MatchDetailPagerAdapter extends FragmentPagerAdapter{

        public MatchDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if(position==0)
            {
                return new Team1FirstInningsFragment();
            }
            else if(position==1)
            {
                return new Team2FirstInningsFragment();

            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            if (position == 0)
                return tabTitles.get(0);
            else if (position == 1)
                return tabTitles.get(1);

            return null;
        }
    }
}
