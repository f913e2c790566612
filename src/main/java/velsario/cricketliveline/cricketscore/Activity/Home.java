/*
 * Builds the home screen. It wires the toolbar, the share and rate icons and five section tiles to
 * separate click-listener classes, sends one Volley GET for live matches, and sets up a banner and
 * two interstitial ads. The four static match lists are public, so other classes can reach them,
 * and every onCreate replaces them with new empty lists before the request is sent. Each listener
 * class receives this Home instance, and the static getters return its ad objects. Back goes to
 * the device launcher instead of a previous screen.
 */
package velsario.cricketliveline.cricketscore.Activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import velsario.cricketliveline.cricketscore.R;

import app.adapter.LiveMatchAdapter;
import app.callbacks.HomeAdCallback;
import app.callbacks.HomeInterstitialAdListener;
import app.callbacks.HomeBackClickListener;
import app.callbacks.HomeErrorListener;
import app.callbacks.HomeMatchesResponseListener;
import app.callbacks.HomeNewsClickListener;
import app.callbacks.HomeRankingsClickListener;
import app.callbacks.HomeLiveLineClickListener;
import app.callbacks.RateAppClickListener;
import app.callbacks.HomeRecentMatchesClickListener;
import app.cricket.score.callbacks.ShareAppClickListener;
import app.callbacks.HomeUpcomingMatchesClickListener;
import app.cricket.score.model.LiveMatch;

import java.util.ArrayList;

public class Home extends AppCompatActivity {
    /**
     * Each onCreate replaces all four lists with new empty ones, so any reference held from before
     * keeps pointing at the old list.
     */
    public static ArrayList<LiveMatch> liveMatches;
    public static ArrayList<LiveMatch> recentMatches;
    public static ArrayList<LiveMatch> upcomingMatches;
    public static ArrayList<LiveMatch> allMatches;
    public Toolbar toolbar;
    public com.google.android.gms.ads.InterstitialAd fullscreenAd;

    public ImageView shareAppImage, rateAppImage;

    public RecyclerView recyclerView;
    public LiveMatchAdapter adapter;

    public LinearLayout liveLineLayout, recentLayout, upcomingLayout, rankingsLayout;
    public RelativeLayout newsLayout;

    public RequestQueue requestQueue;

    public AdView adView;

    public InterstitialAd interstitialAd;

    /**
     * Replaces requestQueue with a new queue and sends one GET for a fixed JSON endpoint. The JSON
     * object goes to HomeMatchesResponseListener and failures go to HomeErrorListener, and both
     * are given this activity.
     */
    public void loadLiveMatches() {


        requestQueue = Volley.newRequestQueue(Home.this);
        Request volleyRequest = new JsonObjectRequest(Request.Method.GET, "https://cricket-exchange.firebaseio.com/liveMatches.json", null
                , new HomeMatchesResponseListener(Home.this)
                , new HomeErrorListener(Home.this));
        // With the activity as the tag, the request can be dropped by calling cancelAll on the
        // queue with this activity.
        volleyRequest.setTag(Home.this);
        requestQueue.add(volleyRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_home);

        liveMatches = new ArrayList<>();
        recentMatches = new ArrayList<>();
        upcomingMatches = new ArrayList<>();
        allMatches = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(this);

        toolbar = findViewById(R.id.toolbarHome);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new HomeBackClickListener(Home.this));

        shareAppImage = findViewById(R.id.img_shareApp);
        rateAppImage = findViewById(R.id.img_rateApp);

        recyclerView = findViewById(R.id.recycler_head);
        // The layout is horizontal and not reversed, so the items in recycler_head scroll side to
        // side in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        liveLineLayout = findViewById(R.id.liveLineLayout);
        recentLayout = findViewById(R.id.recentLayout);
        upcomingLayout = findViewById(R.id.upcomingLayout);
        rankingsLayout = findViewById(R.id.rankingsLayout);
        newsLayout = findViewById(R.id.newsLayout);

        loadLiveMatches();


        rateAppImage.setOnClickListener(new RateAppClickListener(Home.this));


        shareAppImage.setOnClickListener(new ShareAppClickListener(this));


        liveLineLayout.setOnClickListener(new HomeLiveLineClickListener(Home.this));

        recentLayout.setOnClickListener(new HomeRecentMatchesClickListener(Home.this));


        upcomingLayout.setOnClickListener(new HomeUpcomingMatchesClickListener(Home.this));


        rankingsLayout.setOnClickListener(new HomeRankingsClickListener(Home.this));


        newsLayout.setOnClickListener(new HomeNewsClickListener(Home.this));

        // The Google ads SDK is initialised with the Banner string resource before the banner and
        // the fullscreen ad below load.
        MobileAds.initialize(this, getResources().getString(R.string.Banner));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

//=========================FullscreenAD================================
        fullscreenAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The Google interstitial starts loading at once. HomeAdCallback is attached just after
        // loadAd and is given this activity, whose ad getFullscreenAd returns.
        fullscreenAd.setAdUnitId(getResources().getString(R.string.Fullscreen));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        fullscreenAd.loadAd(adRequest1);
        fullscreenAd.setAdListener(new HomeAdCallback(Home.this));
//-------------------------------facebook------------------------------------
        interstitialAd = new InterstitialAd(Home.this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new HomeInterstitialAdListener(Home.this));

    }

    /**
     * Both static accessors return the ad object held by the Home instance passed in.
     */
    public static InterstitialAd getInterstitialAd(Home home) {
	return home.interstitialAd;
	}

	public static com.google.android.gms.ads.InterstitialAd getFullscreenAd(Home home) {
	return home.fullscreenAd;
	}

	@Override
    public void onBackPressed() {
        // Sends an ACTION_MAIN intent with CATEGORY_HOME to bring up the launcher, then finishes
        // this activity, in place of the default back-stack pop. NEW_TASK is set because the
        // launcher runs in its own task.
        Intent homeIntent= new Intent (Intent.ACTION_MAIN);
        homeIntent.addCategory( Intent.CATEGORY_HOME );
        homeIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        startActivity(homeIntent);
        finish();
    }
}
