/*
 * Tests the match screen that a tap on the Home card opens from a fake feed. Each test starts a
 * Feed on a tree built by MatchScreen.tree, opens the screen through MatchScreen, then reads its
 * views and Robolectric's toast shadow. The feed writes some views later than the screen opens, so
 * the tests wait on a view before checking the rest. Two tests build listeners or the activity
 * directly, with no feed, to check what happens with no attached screen or an empty match list.
 * Resources close in reverse order, so the screen pauses before its feed stops.
 */
package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.match.ui.MatchInfoErrorListener;
import app.match.ui.FullScoreFragment;
import app.match.ui.MatchInfoFragment;
import app.match.ui.ScoreBoardFragment;
import cricket.score.cache.ItemCache;
import velsario.cricketliveline.cricketscore.Activity.Match_LIve_line_Activity;

/** The match screen reached from a Home card, its Match Info tab, the failed reads of its three tabs, and an empty match list. */
@RunWith(RobolectricTestRunner.class)
public class MatchInfoTest {

    @Test
    public void cardOpensMatchScreenWithInfo() throws Exception {
        String info = """
            "info":{"m1":{"k11":{"Series:":"Sample T20 Series"},"k12":{"Match:":"3rd T20I"},
              "k13":{"Date & Time:":"14 Mar, 7 PM"},"k14":{"Venue:":"Eden Gardens, Kolkata"},"k15":{"Toss:":"India"},
              "k16":{"Umpire:":"A"},"k26":{"India Squad":"R. Mehta, S. Nair"},"k27":{"Australia Squad":"M. Hart"}}}""";
        // The feed must be running before open(), because tapCard waits for Home's strip to fill
        // from it; the type "2" and BOARD are fixed, and only the info node varies between tests.
        try (Feed feed = Feed.start(MatchScreen.tree("2", MatchScreen.BOARD, info)); MatchScreen s = MatchScreen.open()) {
            assertEquals("India vs Australia, 3rd T20I", s.text(R.id.match_title));
            for (int i = 0; i < 3; i++) {
                // The pager's tabs must keep this order, because later tests select the Full
                // Scorecard tab by index 2.
                assertEquals(new String[] {"Match Info", "Live Match", "Full Scorecard"}[i], s.activity.tabLayout.getTabAt(i).getText());
            }
            // The info node arrives after the screen opens, so the test waits on the series text
            // before it reads any other field.
            Feed.waitUntil(() -> !s.text(R.id.tv_series).isEmpty(), 20000);
            assertEquals("Sample T20 Series", s.text(R.id.tv_series));
            assertEquals("3rd T20I", s.text(R.id.tv_match));
            assertEquals("14 Mar, 7 PM", s.text(R.id.tv_time_date));
            assertEquals("India", s.text(R.id.tv_toss));
            assertEquals("Eden Gardens, Kolkata", s.text(R.id.tv_stadium));
            // The city is the part of the venue after the comma, and the leading space is kept:
            // "Eden Gardens, Kolkata" gives " Kolkata".
            assertEquals(" Kolkata", s.text(R.id.tv_city));
            assertEquals("India", s.text(R.id.tv_team1));
            assertEquals("Australia", s.text(R.id.tv_team2));
            assertEquals("India Squad", s.text(R.id.tv_team1_sq_head));
            assertEquals("R. Mehta, S. Nair", s.text(R.id.tv_team1_sq));
            assertEquals("Australia Squad", s.text(R.id.tv_team2_sq_head));
            assertEquals("M. Hart", s.text(R.id.tv_team2_sq));
        }
    }

    @Test
    public void missingSectionsShowEmpty() throws Exception {
        // Only series, venue and one squad entry are present, so the screen must cope with missing
        // keys and with a venue that has no comma.
        String info = "\"info\":{\"m1\":{\"k11\":{\"Series:\":\"S\"},\"k14\":{\"Venue:\":\"Lord's\"},\"k26\":{\"X\":\"Y\"}}}";
        try (Feed feed = Feed.start(MatchScreen.tree("2", MatchScreen.BOARD, info)); MatchScreen s = MatchScreen.open()) {
            Feed.waitUntil(() -> !s.text(R.id.tv_series).isEmpty(), 20000);
            // With no comma in the venue, the whole venue string becomes the city.
            assertEquals("Lord's", s.text(R.id.tv_city));
            // The squad heading takes the entry's key, here "X".
            assertEquals("X", s.text(R.id.tv_team1_sq_head));
            assertEquals("", s.text(R.id.tv_team1_sq));
        }
    }

    @Test
    public void failedReadsToastAndStopTheSpinner() throws Exception {
        Intent intent;
        // An empty third argument adds no info node to the tree; the feed only lives long enough
        // for Home to show the card and produce the intent.
        try (Feed feed = Feed.start(MatchScreen.tree("2", MatchScreen.BOARD, ""))) {
            intent = MatchScreen.tapCard();
        }
        // The screen opens after the feed has closed, so every read it starts fails.
        try (MatchScreen s = new MatchScreen(intent)) {
            // The two toasts come from the first two tabs' failed reads, and both must appear.
            Feed.waitUntil(() -> ShadowToast.showedToast("Cannot connect to Internet...Please check your connection!")
                    && ShadowToast.showedToast("Internet Error"), 20000);
            // Selecting index 2 without animation brings up the Full Scorecard tab, whose read
            // also fails.
            s.activity.viewPager.setCurrentItem(2, false);
            Feed.waitUntil(() -> ShadowToast.showedToast("Error Loading"), 20000);
            // After the failure the tab's refresh spinner must be stopped, not left running.
            assertFalse(((FullScoreFragment) s.activity.fragments.get(2)).refreshLayout.isRefreshing());
        }
    }

    @Test
    public void failedReadsAfterLeavingShowNoToast() throws Exception {
        // The scoreboard's error listener is a nested class that cannot be reached by name, so
        // reflection finds it; its constructor takes the enclosing ScoreBoardFragment.
        Constructor<?> live = Class.forName("app.match.ui.ScoreBoardFragment$ErrorListener")
                .getDeclaredConstructor(ScoreBoardFragment.class);
        live.setAccessible(true);
        ((Response.ErrorListener) live.newInstance(new ScoreBoardFragment())).onErrorResponse(new NoConnectionError());
        new MatchInfoErrorListener(new MatchInfoFragment()).onErrorResponse(new NoConnectionError());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void emptyMatchListLeavesNoLoadingDialog() {
        // Clearing the shared cache leaves the match list empty before the activity is created.
        ItemCache.items.clear();
        Match_LIve_line_Activity activity = Robolectric.buildActivity(Match_LIve_line_Activity.class).setup().get();
        // An empty list must not leave the loading dialog showing after setup.
        assertFalse(activity.progressDialog.isShowing());
    }
}
