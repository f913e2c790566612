/*
 * Lists news items in a vertical RecyclerView, fetched from a URL that onCreate gets by decrypting
 * a string with Decryptor. loadNews shows the loading indicator, hides the progress bar, empties
 * newsList and queues a Volley GET. NewsResponseListener and NewsErrorListener are each given this
 * activity and handle the reply. The adapter is built over newsList at creation, and loadNews
 * clears that list in place rather than replacing it. A Facebook banner is loaded at creation, and
 * a Facebook interstitial is created with its listener.
 */
package velsario.cricketliveline.cricketscore.Activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import velsario.cricketliveline.cricketscore.R;

import app.callbacks.NewsBackClickListener;
import app.callbacks.NewsInterstitialAdListener;
import app.callbacks.NewsResponseListener;
import app.callbacks.NewsErrorListener;
import app.callbacks.Decryptor;
import app.adapter.NewsAdapter;
import app.cricket.splash.model.NewsItem;

import java.util.ArrayList;

public class NewsActivity extends AppCompatActivity {

    public String newsUrl;
    /**
     * Given to NewsAdapter in onCreate and emptied by loadNews before each request.
     */
    public ArrayList<NewsItem> newsList = new ArrayList<>();
    public NewsItem newsItem;

    public AVLoadingIndicatorView loadingIndicator;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public NewsAdapter newsAdapter;

    public AdView adView;
    public InterstitialAd interstitialAd;
    public Toolbar toolbar;

    /**
     * Static accessor for the callback classes, which receive the activity rather than its views.
     */
    public static AVLoadingIndicatorView getLoadingIndicator(NewsActivity activity) {
        return activity.loadingIndicator;
    }

    public static InterstitialAd getInterstitialAd(NewsActivity activity) {
        return activity.interstitialAd;
    }

    public void loadNews() {
        loadingIndicator.show();
        progressBar.setVisibility(View.GONE);
        // The size check only guards the call; clear() on an empty list changes nothing.
        if (newsList.size() > 0) {
            newsList.clear();
        }

        // A new Volley queue is made from this context for each call. The reply and any failure go
        // to the two listeners, both given this activity.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, newsUrl,
                new NewsResponseListener(this),
                new NewsErrorListener(this));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_news);
        toolbar = findViewById(R.id.toolbarHome);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NewsBackClickListener(this));

        loadingIndicator = findViewById(R.id.avi);
        // AVLoadingIndicatorView chooses its animation style by this indicator name.
        loadingIndicator.setIndicator("BallGridPulseIndicator");
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.rv_news);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes need no full relayout.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        newsAdapter = new NewsAdapter(newsList, this);
        recyclerView.setAdapter(newsAdapter);


        try {
            // If decryption throws, the stack trace is printed and newsUrl stays null, but
            // loadNews below still runs.
            newsUrl = Decryptor.decrypt("e12/xsCIkOvrBnUXiB91tTn2bN3WnKXl44sQcVnj7gG0i3Eu92kHfxIFPP9pLQMTSEBSMcju65DP\ngA5j9Mot4a==\n", Decryptor.SECRET_KEY);
            Log.e("Newsurl",""+newsUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the decryption because the request reads newsUrl when it is built, and after
        // the adapter is set on the list view.
        loadNews();

        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adViewLayout = findViewById(R.id.banner_container);

        // Add the adView to the ad view container.
        adViewLayout.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new NewsInterstitialAdListener(this));
    }
}
