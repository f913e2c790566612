/*
 * Tests the news list and the story screen: both real requests fail, and the response listeners
 * are then given JSON directly. Each test builds NewsActivity or NewsDetailActivity with
 * Robolectric, waits for the failed request to hide the loaders, then calls NewsResponseListener
 * or NewsDetailResponseListener and checks cards, WebView data and toasts. One test changes the
 * default time zone, and restoreZone puts it back after each test. imageAddress reads which
 * address Glide was asked to load into a view, and RankingsTest reuses it.
 */
package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;

import java.lang.reflect.Field;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.NewsDetailResponseListener;
import app.callbacks.NewsResponseListener;
import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Activity.NewsActivity;
import velsario.cricketliveline.cricketscore.Activity.NewsDetailActivity;

/** News list and story: their feed address is hidden, so each request fails; the listeners get JSON by hand. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Two stories share one Unix-seconds date; the second has no "id", and one test removes its
     * "ximg" node to force a parse failure.
     */
    static final String NEWS = """
            {"stories":[
             {"id":"n1","datapath":"d","hline":"Rain stops play","intro":"i","header":{"date":"1699963200"},
              "ximg":{"ipath":"http://img.invalid/n1.jpg"}},
             {"datapath":"d","hline":"Second story","intro":"i","header":{"date":"1699963200"},"ximg":{"ipath":"http://img.invalid/n2.jpg"}}]}
            """;
    /**
     * JUnit builds a new instance for each test, so this field always holds the zone that was in
     * force before that test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Restoring the zone after each test keeps the UTC setting from leaking into the other
        // tests in the JVM.
        TimeZone.setDefault(zone);
    }

    /** Home's News tile opens the list; its request fails, which hides both loaders and shows no toast. */
    @Test
    public void newsTileOpensListAndErrorHidesLoader() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.newsLayout.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The NewsActivity is built from the intent that the tile's click started, as the phone
        // would build it.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, started).setup().get();
        // The hidden feed address makes the request fail, and that failure is what hides the
        // loading indicator.
        Feed.waitUntil(() -> news.loadingIndicator.getVisibility() == View.GONE, 20000);
        assertEquals(View.GONE, news.progressBar.getVisibility());
        // A failed request must leave the adapter with no items.
        assertEquals(0, news.recyclerView.getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());
    }

    /** Stories become cards (headline, date from Unix seconds, image); a card opens the story screen with its id,
     *  whose request fails and hides its progress bar; a story lacking its image gives the "Error: " toast and
     *  the list keeps the cards before it. */
    @Test
    public void storiesBecomeCardsAndCardOpensStory() throws Exception {
        // Fixing the zone makes the day computed from the Unix seconds the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // the card shows the phone's day
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Feed.waitUntil(() -> news.loadingIndicator.getVisibility() == View.GONE, 20000);
        // The failed request hid the loader, so it is shown again to prove that a successful
        // response hides it.
        news.loadingIndicator.show();
        new NewsResponseListener(news).onResponse(NEWS);
        // Cards appear only after the RecyclerView lays out, so the test waits for two children.
        Feed.waitUntil(() -> news.recyclerView.getChildCount() == 2, 5000);
        View card = news.recyclerView.getChildAt(0);
        assertEquals("Rain stops play", ((TextView) card.findViewById(R.id.tv_hline)).getText().toString());
        assertEquals("Tue,Nov 14,2023", ((TextView) card.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("http://img.invalid/n1.jpg", imageAddress(card.findViewById(R.id.iv_img)));
        assertEquals(View.GONE, news.loadingIndicator.getVisibility());

        // Clicking the card must put the story's id "n1" into the intent as the "id" extra.
        card.findViewById(R.id.cv_one).performClick();
        Intent started = shadowOf(news).getNextStartedActivity();
        assertEquals("n1", started.getStringExtra("id"));
        NewsDetailActivity story = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
        // The story request fails, so the progress bar must hide and no page data may reach the
        // WebView.
        Feed.waitUntil(() -> story.progressBar.getVisibility() == View.GONE, 20000);
        assertNull(shadowOf(story.webView).getLastLoadData());

        news.loadingIndicator.show();
        // Removing the second story's image makes parsing fail on it. The first card stays,
        // newsList keeps one entry, and the error toast is shown.
        new NewsResponseListener(news).onResponse(NEWS.replace(",\"ximg\":{\"ipath\":\"http://img.invalid/n2.jpg\"}", ""));
        Feed.waitUntil(() -> news.recyclerView.getChildCount() == 1, 5000);
        assertEquals(1, news.newsList.size());
        assertEquals(View.GONE, news.loadingIndicator.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    }

    /** The story's parts all reach the WebView as one page; bad JSON gives the "Error: " toast. */
    @Test
    public void storyPartsShowInWebView() {
        Intent intent = new Intent().putExtra("id", "n1");
        NewsDetailActivity story = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // The story's HTML parts are joined in array order with no separator.
        new NewsDetailResponseListener(story).onResponse("{\"story\":[\"<p>One</p>\",\"<p>Two</p>\"]}");
        assertEquals("<p>One</p><p>Two</p>", shadowOf(story.webView).getLastLoadData().data);
        assertEquals("text/html", shadowOf(story.webView).getLastLoadData().mimeType);
        assertTrue(story.webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, story.progressBar.getVisibility());

        // "[]" is a JSON array and not an object with a "story" key, so parsing fails and the
        // "Error: " toast appears.
        new NewsDetailResponseListener(story).onResponse("[]");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    }

    /** The address Glide was asked to load into the image view. */
    static Object imageAddress(View image) throws Exception {
        // Glide keeps its request in the view's tag, and the loaded address sits in
        // SingleRequest's private field "model", so reflection reads it.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(image.getTag());
    }
}
