/*
 * Builds the feed JSON for one match m1 and opens the match screen the way a user does, by tapping
 * its card on Home. tree() fills a fixed liveMatches entry, a scoreboard (BOARD, or a copy edited
 * by board()) and any extra top-level nodes. tapCard() needs a feed already serving that tree, and
 * open() chains tapCard into the constructor. The constructor starts Firebase before it builds the
 * activity, and close() only pauses that activity.
 */
package velsario.cricketliveline.cricketscore;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Activity.Match_LIve_line_Activity;

/**
 * Test support: a feed tree with one match m1, and the match screen opened as a tap on its Home card opens it.
 * Closing pauses the screen, so its scoreboard listener stops reading.
 */
final class MatchScreen implements AutoCloseable {
    /**
     * The scoreboard node for m1 during the second innings, with every value stored as a string.
     */
    static final String BOARD = """
        {"comment":"AUS need 57","rate":"45","rate2":"47","rate_team":"AUS","active_player":"T. Brooks",
         "player1":"J. Walsh","player2":"T. Brooks","player1_run":"22","player2_run":"48","player1_balls":"19",
         "player2_balls":"31","bowler":"R. Kapoor","lastballs":"1 0 4","comment2_new":"-","session_team":"AUS",
         "session_overs":"20 Over","session":"168","session2":"170","ballsdone":"92","currentball":"4",
         "inning":"2","needrun":"57","score":"120","remainingballs":"28","wicket":"3","lastWicket":"M. Hart 31",
         "rateT":"55","rateT2":"57","rateD":"80","rateD2":"82","rate_team2":"IND"}""";

    final ActivityController<Match_LIve_line_Activity> controller;
    final Match_LIve_line_Activity activity;

    /** BOARD with the keys and values given replaced. */
    static String board(String... changes) throws Exception {
        // The changes are read in key, value pairs, and put replaces an existing key:
        // board("score", "130") gives BOARD with score "130". An odd number of arguments throws
        // ArrayIndexOutOfBoundsException.
        JSONObject board = new JSONObject(BOARD);
        for (int i = 0; i < changes.length; i += 2) board.put(changes[i], changes[i + 1]);
        return board.toString();
    }

    /** A tree: match m1 of the type given (India v Australia, second innings), its scoreboard, and the nodes given. */
    static String tree(String type, String board, String more) {
        // formatted fills in the type, the board JSON and then the extra nodes. A non-empty extra
        // string gets a leading comma so it sits beside "scoreboards" as a top-level node, while
        // an empty one adds nothing and keeps the JSON valid.
        return """
            {"liveMatches":{"m1":{"ballsdone":"92","ballsdone2":"120","comment":"c","date":"14 Mar","flag1":"India",
              "flag2":"Australia","target":"177","total_balls":"120","inning":"2","match_number":"3rd T20I","rate":"45",
              "rate2":"47","rate_team":"AUS","score":"120","score2":"176","series_name":"S","status":"1","t1":"IND",
              "t2":"AUS","team1":"India","team2":"Australia","title":"India vs Australia, 3rd T20I","type":"%s",
              "venue":"v","wicket":"3","wicket2":"6","order":"1"}},
             "scoreboards":{"m1":%s}%s}""".formatted(type, board, more.isEmpty() ? "" : "," + more);
    }

    /** Starts Home on the running feed, waits for the card and taps it; returns the intent it started. */
    static Intent tapCard() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RecyclerView strip = home.findViewById(R.id.recycler_head);
        // The strip fills only once Home has read the running feed, so the test waits up to 20
        // seconds for a first card.
        Feed.waitUntil(() -> strip.getChildCount() > 0, 20000);
        // The tree has only match m1, so the first child is its card.
        strip.getChildAt(0).findViewById(R.id.card_main).performClick();
        // This is the intent the card's click started on Home; getNextStartedActivity returns null
        // if nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    MatchScreen(Intent intent) {
        // Firebase starts before setup, since setup runs create, start and resume on the activity.
        Feed.startFirebase();
        controller = Robolectric.buildActivity(Match_LIve_line_Activity.class, intent).setup();
        activity = controller.get();
    }

    static MatchScreen open() throws Exception {
        return new MatchScreen(tapCard());
    }

    String text(int id) {
        // The view for the id must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Override
    public void close() {
        // Pausing, not destroying, is what stops the scoreboard listener from reading, as the
        // class comment describes.
        controller.pause();
    }
}
