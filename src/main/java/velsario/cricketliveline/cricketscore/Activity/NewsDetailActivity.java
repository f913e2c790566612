/*
 * Shows one news article whose id arrives as the "id" intent extra; the page URL is a decrypted
 * base string with that id appended. onCreate sets up the toolbar, a Google banner, a Google
 * interstitial and a Facebook interstitial. The page itself is fetched in onResume, so it is
 * requested again each time the activity returns to the foreground. loadPage shows the progress
 * bar and queues a Volley GET, whose reply goes to NewsDetailResponseListener or
 * NewsDetailErrorListener. Back press shows the Google interstitial and closes the screen.
 */
package velsario.cricketliveline.cricketscore.Activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import velsario.cricketliveline.cricketscore.R;

import app.callbacks.NewsDetailBackClickListener;
import app.callbacks.NewsDetailInterstitialAdListener;
import app.callbacks.NewsDetailAdCallback;
import app.callbacks.NewsDetailResponseListener;
import app.callbacks.NewsDetailErrorListener;
import app.callbacks.Decryptor;

public class NewsDetailActivity extends AppCompatActivity {

    public String newsId;
    public String baseUrl;
    public String pageUrl;
    public WebView webView;
    public ProgressBar progressBar;

    public com.google.android.gms.ads.InterstitialAd fullscreenAd;
    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // The Google interstitial requested in onCreate is shown, and the activity then closes
        // without calling super.onBackPressed.
        fullscreenAd.show();
        finish();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_news_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("News");
        toolbar.setNavigationOnClickListener(new NewsDetailBackClickListener(this));

        //set banner ad
        MobileAds.initialize(this, getResources().getString(R.string.Banner));
        // Here the banner view comes from the layout, not from code. The MobileAds.initialize call
        // above takes its id from the Banner string resource.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //set Fullscreenad
        fullscreenAd = new com.google.android.gms.ads.InterstitialAd(NewsDetailActivity.this);
        fullscreenAd.setAdUnitId(getResources().getString(R.string.Fullscreen));
        AdRequest fullscreenAdRequest = new AdRequest.Builder().build();
        fullscreenAd.loadAd(fullscreenAdRequest);
        fullscreenAd.setAdListener(new NewsDetailAdCallback(this));

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinatorLayout);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);


        // This is null when the extra is missing. String concatenation then appends the text
        // "null" to the base URL.
        newsId = getIntent().getStringExtra("id");
        try {
            baseUrl = Decryptor.decrypt("e12/nfCRaLfdZxTWuS87nYy9zS8ZeSCj63jJtGnh3jV2h9Ad51dPfxUTRQ0vVJSBWF3UcKrKoKAY\neA8shOl0hP==\n", Decryptor.SECRET_KEY);
            // No separator is added: a base of "B" and an id of "42" give "B42".
            pageUrl = baseUrl + newsId;
            Log.e("url", ""+pageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new NewsDetailInterstitialAdListener(this));

        // Load a new interstitial.
        interstitialAd.loadAd();
    }

    public static InterstitialAd getInterstitialAd(NewsDetailActivity activity) {
        return activity.interstitialAd;
    }
    public static com.google.android.gms.ads.InterstitialAd getFullscreenAd(NewsDetailActivity activity) {
        return activity.fullscreenAd;
    }

    public void loadPage() {
        progressBar.setVisibility(View.VISIBLE);
        // pageUrl is still null here if the decryption in onCreate failed. The reply and any
        // failure go to the listeners, both given this activity.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, pageUrl,
                new NewsDetailResponseListener(this),
                new NewsDetailErrorListener(this));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's own navigation listener also handles the up button. Here the home item
        // finishes the activity, and super still gets the event.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate on the first show and then every resume after a pause. For
        // example, coming back from another app fetches the page again and shows the progress bar
        // again.
        loadPage();
    }
}
