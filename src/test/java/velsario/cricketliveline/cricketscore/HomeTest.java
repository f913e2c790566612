/*
 * Drives the Home activity, which fills the match strip from the liveMatches node and labels and
 * colours each card by match status. The tests cover the sides swapping figures in a second
 * innings, a match lacking a key being dropped, the strip staying empty after a failed read, and
 * where the rate, share, tile and back actions lead. Tests that need the server start Feed in
 * try-with-resources; the others build Home directly or call its response listener by hand. Cards
 * are bound through the adapter rather than read off the screen.
 */
package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.request.SingleRequest;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cricket.score.cache.ItemCache;
import app.callbacks.HomeMatchesResponseListener;
import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Activity.Live_Line_Activity;
import velsario.cricketliveline.cricketscore.Activity.Match_LIve_line_Activity;
import velsario.cricketliveline.cricketscore.Activity.Matches_recent_Activity;
import velsario.cricketliveline.cricketscore.Activity.Matches_upcom_Activity;
import velsario.cricketliveline.cricketscore.Activity.NewsActivity;
import velsario.cricketliveline.cricketscore.Activity.Rankings_Activity;

/** Home: the strip of matches from the feed (job 2), its icons, back and tiles (job 7), and the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** One match of liveMatches.json: team 1 has 100/2 in 47 balls, team 2 180/7 in 120 balls. */
    static String match(String team1, String team2, String status, String inning) {
        // Team names fill both the team and flag fields through %1$s and %2$s, so a card's flag
        // address follows from its team name, and the title reads team1 v team2.
        return """
            {"ballsdone":"47","ballsdone2":"120","comment":"c","date":"d","flag1":"%1$s","flag2":"%2$s",
             "inning":"%4$s","match_number":"1st","rate":"45","rate2":"47","rate_team":"T","score":"100",
             "score2":"180","series_name":"S","status":"%3$s","t1":"A","t2":"B","team1":"%1$s","team2":"%2$s",
             "title":"%1$s v %2$s","type":"2","venue":"V","wicket":"2","wicket2":"7","order":"1"}"""
                .formatted(team1, team2, status, inning);
    }

    @Test
    public void stripShowsLiveThenZeroThenTwoAndTapOpensTheMatch() throws Exception {
        // Statuses are given as 2, 0, 1 in key order, while the cards below expect 1, 0, 2: live
        // first, then upcoming, then completed.
        String tree = "{\"liveMatches\":{\"m1\":" + match("England", "New Zealand", "2", "1")
                + ",\"m2\":" + match("South Africa", "Sri Lanka", "0", "1")
                + ",\"m3\":" + match("India", "Australia", "1", "1") + "}}";
        try (Feed feed = Feed.start(tree)) {
            Home home = Robolectric.buildActivity(Home.class).setup().get();
            Feed.waitUntil(() -> home.recyclerView.getAdapter() != null, 20000);
            assertEquals(3, home.recyclerView.getAdapter().getItemCount());

            // Each row holds team 1, team 2, the state label exactly as written (trailing space
            // included), and the name of the colour resource that label must use.
            String[][] cards = {{"India", "Australia", "Live ", "colorbhav1"},
                    {"South Africa", "Sri Lanka", "Upcoming", "color_upcoming"},
                    {"England", "New Zealand", "Completed ", "color_complete"}};
            for (int i = 0; i < 3; i++) {
                View card = card(home, i);
                assertEquals(cards[i][0], text(card, R.id.txt_team1_name));
                assertEquals(cards[i][1], text(card, R.id.txt_team2_name));
                assertEquals(cards[i][2], text(card, R.id.txt_match_state));
                // The colour is resolved by name at run time and compared with the label's current
                // text colour.
                int colour = home.getResources().getIdentifier(cards[i][3], "color", home.getPackageName());
                assertEquals(ContextCompat.getColor(home, colour),
                        ((TextView) card.findViewById(R.id.txt_match_state)).getCurrentTextColor());
                // Spaces are removed from the team name, so South Africa's flag is requested as
                // SouthAfrica.png.
                assertEquals(flagUrl(cards[i][0]), glideModel(card, R.id.img_team1));
                assertEquals(flagUrl(cards[i][1]), glideModel(card, R.id.img_team2));
                assertEquals("100 / 2", text(card, R.id.txt_team1_score));
                assertEquals("180 / 7", text(card, R.id.txt_team2_score));
            }

            // The first card is the live India match from key m3. Tapping it starts the match
            // screen and leaves exactly that one match in ItemCache.
            View first = home.recyclerView.getLayoutManager().findViewByPosition(0);
            first.findViewById(R.id.card_main).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Match_LIve_line_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(1, ItemCache.items.size());
            assertEquals("m3", ItemCache.items.get(0).matchId);
            // created only: its tabs (the match screen's jobs) need the match's own feed nodes
            Match_LIve_line_Activity screen = Robolectric.buildActivity(Match_LIve_line_Activity.class, intent).create().get();
            assertEquals("India v Australia", text(screen.findViewById(R.id.match_title)));
        }
    }

    @Test
    public void secondInningsSwapsTheSidesAndBallsShowAsOvers() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The listener is called directly with one second-innings match, so no server is needed.
        // Inning "2" makes the India card carry score2, wicket2 and ballsdone2.
        new HomeMatchesResponseListener(home).onResponse(new JSONObject(
                "{\"m1\":" + match("India", "Australia", "1", "2") + "}"));
        View card = card(home, 0);
        assertEquals("India", text(card, R.id.txt_team1_name));
        assertEquals("180 / 7", text(card, R.id.txt_team1_score));
        // Balls show as whole overs plus a remainder: 120 balls is 20.0, and 47 balls is 7 overs
        // and 5 balls, 7.5. Each is followed by two spaces and Over.
        assertEquals("20.0  Over", text(card, R.id.txt_team1_ove));
        assertEquals("100 / 2", text(card, R.id.txt_team2_score));
        assertEquals("7.5  Over", text(card, R.id.txt_team2_ove));
    }

    @Test
    public void failedReadLeavesTheStripEmptyAndAMatchMissingAKeyIsSkipped() throws Exception {
        String complete = match("India", "Australia", "1", "1");
        // Only the venue key is removed, so this match is complete except for that one field.
        String noVenue = match("England", "New Zealand", "1", "1").replace("\"venue\":\"V\",", "");
        try (Feed feed = Feed.start("{\"liveMatches\":{\"m1\":" + complete + ",\"m2\":" + noVenue + "}}")) {
            Home home = Robolectric.buildActivity(Home.class).setup().get();
            Feed.waitUntil(() -> home.recyclerView.getAdapter() != null, 20000);
            // Of the two matches only India's is kept. allMatches is static, so it is checked here
            // and again after the failed read.
            assertEquals(1, Home.allMatches.size());
            assertEquals("India", text(card(home, 0), R.id.txt_team1_name));

            // An empty tree gives the next read no liveMatches node.
            feed.update("{}");
            Home failed = Robolectric.buildActivity(Home.class).create().get(); // the answer waits for the looper
            // The request-event listener sets the flag once Volley finishes the request, whatever
            // its outcome, and only then is the strip's state read.
            AtomicBoolean done = new AtomicBoolean();
            failed.requestQueue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) done.set(true);
            });
            Feed.waitUntil(done::get, 20000);
            // No adapter is set and the static list ends up empty, so nothing from the earlier
            // load remains.
            assertNull(failed.recyclerView.getAdapter());
            assertTrue(Home.allMatches.isEmpty());
        }
    }

    @Test
    public void iconsBackAndTilesOpenTheirScreens() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Rate and share both point at the app's store page, built from its own package name.
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();

        home.rateAppImage.performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(store), rate.getData());

        home.shareAppImage.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT, which is unwrapped to check its
        // action, type and text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));

        View[] tiles = {home.liveLineLayout, home.recentLayout, home.upcomingLayout, home.rankingsLayout, home.newsLayout};
        Class<?>[] screens = {Live_Line_Activity.class, Matches_recent_Activity.class, Matches_upcom_Activity.class,
                Rankings_Activity.class, NewsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each opened screen is also built with setup() from its intent, so it must get
            // through create, start and resume here.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), next).setup();
        }

        home.onBackPressed();
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, back.getAction());
        assertTrue(back.hasCategory(Intent.CATEGORY_HOME));
        // Comparing the whole flag word means NEW_TASK is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, back.getFlags());
        assertTrue(home.isFinishing());
    }

    private static View card(Home home, int position) {
        // Binds a fresh holder through the adapter, so any position can be read whether or not it
        // is on screen. View type 0 is the only type requested.
        RecyclerView.ViewHolder holder = home.adapter.createViewHolder(home.recyclerView, 0);
        home.adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View card, int id) {
        return text(card.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String flagUrl(String team) {
        return "https://storage.googleapis.com/ce_flags/v1/" + team.replace(" ", "") + ".png";
    }

    /** The address Glide was asked to load into the card's image (the request Glide keeps as the view's tag). */
    private static Object glideModel(View card, int id) throws Exception {
        // Glide keeps its request as the ImageView's tag, and SingleRequest holds the requested
        // model in its private field model, which is read here by reflection.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(card.findViewById(id).getTag());
    }
}
