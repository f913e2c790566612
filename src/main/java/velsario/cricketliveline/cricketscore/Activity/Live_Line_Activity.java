/*
 * Shows the live-match list. onCreate decrypts the request URL and sends a Volley GET to it, while
 * the loading indicator is shown. The JSON result goes to LiveLineResponseListener and errors go
 * to LiveLineErrorListener. Four static match lists are recreated empty on each create, and a
 * Facebook banner is added to a container. A Facebook interstitial is also created with its
 * listener. Listener classes that hold this activity reach the loader, the layout manager and the
 * interstitial through static accessors.
 */
package velsario.cricketliveline.cricketscore.Activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import velsario.cricketliveline.cricketscore.R;

import app.adapter.LiveMatchAdapter;
import app.callbacks.Decryptor;
import app.callbacks.LiveLineInterstitialAdListener;
import app.callbacks.LiveLineBackClickListener;
import app.callbacks.LiveLineErrorListener;
import app.callbacks.LiveLineResponseListener;
import app.cricket.score.model.LiveMatch;

import java.util.ArrayList;

public class Live_Line_Activity extends AppCompatActivity {

    public static ArrayList<LiveMatch> liveMatches, upcomingMatches, recentMatches, allMatches;
    public RequestQueue requestQueue;
    public Toolbar toolbar;
    public AVLoadingIndicatorView loadingIndicator;
    public RecyclerView liveMatchRecycler;
    public LiveMatchAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    public AdView bannerAdView;

    public InterstitialAd interstitialAd;

    /**
     * Starts at -1, which no list index can be. Because it is static, onCreate does not reset it
     * and it carries over between launches.
     */
    public static int selectedPosition = -1;

    public RelativeLayout noDataLayout;

    /**
     * Only the decryption in onCreate sets this field, and loadLiveMatches reads it, so the
     * decryption has to run first.
     */
    public String decryptedUrl;

    /**
     * Shows the loader first, then builds a fresh queue and sends a GET for decryptedUrl. Results
     * go to LiveLineResponseListener and errors to LiveLineErrorListener, and each is given this
     * activity.
     */
    public void loadLiveMatches() {

        loadingIndicator.show();

        requestQueue = Volley.newRequestQueue(this);
        Request volleyRequest = new JsonObjectRequest(Request.Method.GET, decryptedUrl, null
                , new LiveLineResponseListener(Live_Line_Activity.this)
                , new LiveLineErrorListener(Live_Line_Activity.this));
        volleyRequest.setTag(Live_Line_Activity.this);
        requestQueue.add(volleyRequest);
    }

    /**
     * Stores the given manager on the activity and returns that same object, so a caller can
     * assign it and use it in one expression.
     */
    public static RecyclerView.LayoutManager setLayoutManager(Live_Line_Activity liveLineActivity, RecyclerView.LayoutManager linearLayoutManager) {
        liveLineActivity.layoutManager = linearLayoutManager;
        return linearLayoutManager;
    }

    public static InterstitialAd getInterstitialAd(Live_Line_Activity liveLineActivity) {
        return liveLineActivity.interstitialAd;
    }

    public static AVLoadingIndicatorView getLoader(Live_Line_Activity liveLineActivity) {
        return liveLineActivity.loadingIndicator;
    }

    public static RecyclerView.LayoutManager getLayoutManager(Live_Line_Activity liveLineActivity) {
        return liveLineActivity.layoutManager;
    }

    /**
     * Default back handling runs first, then the interstitial created in onCreate starts loading
     * and the activity is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        interstitialAd.loadAd();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_line);

        toolbar = findViewById(R.id.toolbarHome);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new LiveLineBackClickListener(Live_Line_Activity.this));

        loadingIndicator = findViewById(R.id.avi);
        // Picks the indicator's animation by its class name.
        loadingIndicator.setIndicator("BallGridPulseIndicator");

        ProgressBar progressBar = findViewById(R.id.progressBar);
        ProgressBar progressBar1 = findViewById(R.id.progressBar1);


        liveMatchRecycler = findViewById(R.id.rv_livematch);
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's items
        // change.
        liveMatchRecycler.setHasFixedSize(true);

        noDataLayout = findViewById(R.id.rl_nodata);

        upcomingMatches = new ArrayList<>();
        recentMatches = new ArrayList<>();
        allMatches = new ArrayList<>();
        liveMatches = new ArrayList<>();

        // The URL is decrypted with Decryptor.SECRET_KEY. If that throws, the trace is printed and
        // onCreate goes on to loadLiveMatches.
        try {
            decryptedUrl = Decryptor.decrypt("TbLeISJuLliSwlqile9PSOxSLKRNhdXqLvzbm1RXlWOcTUEXot5YaUFc5B3iT+ASrJYzb33waH6t\n" +
                    "    nIxpl4qXVA==", Decryptor.SECRET_KEY);

            Log.e("livelineac", "" + decryptedUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }

        loadLiveMatches();

        // A 50dp-high Facebook banner is built in code and added to banner_container before it
        // loads.
        bannerAdView = new AdView(Live_Line_Activity.this, getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        // Only created and given its listener here; loading starts in onBackPressed.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new LiveLineInterstitialAdListener(Live_Line_Activity.this));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
