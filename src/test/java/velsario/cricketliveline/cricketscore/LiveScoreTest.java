/*
 * Checks the Live tab of the match screen against the scoreboards node served by Feed. A type "1"
 * match shows all three rate rows, while another type shows only the basic rows. Both redraw when
 * the served node changes. Updates are built with MatchScreen.board and the listed key-value
 * pairs, and the screen is polled until the new score appears, since changes arrive
 * asynchronously.
 */
package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Live tab: scoreboards/m1 through the database stand-in, redrawn when the node changes on the server. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

    @Test
    public void typeOneMatchShowsAndUpdatesAllRates() throws Exception {
        try (Feed feed = Feed.start(MatchScreen.tree("1", MatchScreen.BOARD, "")); MatchScreen s = MatchScreen.open()) {
            // Waiting on the score text makes sure the first board has been drawn before any other
            // view is read.
            Feed.waitUntil(() -> s.text(R.id.score).equals("120/3"), 20000);
            assertEquals(View.VISIBLE, s.activity.findViewById(R.id.bhavTeam2Layout).getVisibility());
            assertEquals(View.VISIBLE, s.activity.findViewById(R.id.bhavDrawLayout).getVisibility());
            int[] ids = {R.id.bhavLeft, R.id.bhavRight, R.id.rateTeam, R.id.bhavTeam2Left, R.id.bhavTeam2Right,
                    R.id.rateTeam2, R.id.bhavDrawLeft, R.id.bhavDrawRight};
            String[] shown = {"45", "47", "AUS", "55", "57", "IND", "80", "82"};
            for (int i = 0; i < ids.length; i++) assertEquals(shown[i], s.text(ids[i]));

            // rateT and rateD2 change along with the score. The checks below tie them to the
            // second team's left rate and the draw row's right rate.
            feed.update(MatchScreen.tree("1", MatchScreen.board("rateT", "60", "rateD2", "85", "score", "124"), ""));
            Feed.waitUntil(() -> s.text(R.id.score).equals("124/3"), 20000);
            assertEquals("60", s.text(R.id.bhavTeam2Left));
            assertEquals("85", s.text(R.id.bhavDrawRight));
        }
    }

    @Test
    public void otherMatchShowsBasicRowsAndFollowsTheNode() throws Exception {
        try (Feed feed = Feed.start(MatchScreen.tree("2", MatchScreen.BOARD, "")); MatchScreen s = MatchScreen.open()) {
            Feed.waitUntil(() -> s.text(R.id.score).equals("120/3"), 20000);
            assertEquals(View.GONE, s.activity.findViewById(R.id.bhavTeam2Layout).getVisibility());
            assertEquals(View.GONE, s.activity.findViewById(R.id.bhavDrawLayout).getVisibility());
            assertEquals("T. Brooks *", s.text(R.id.player1));
            assertEquals("48", s.text(R.id.player1_run));
            assertEquals("J. Walsh", s.text(R.id.player2));
            assertEquals("15.2", s.text(R.id.overs));
            // Current rate from 120 runs in 15.2 overs, 92 balls: 120 × 6 / 92 = 7.826…, shown as
            // 7.83.
            assertEquals("7.83", s.text(R.id.crr));
            assertEquals("57/28", s.text(R.id.need));
            // Required rate from 57 runs needed off 28 balls: 57 × 6 / 28 = 12.214…, shown as
            // 12.21.
            assertEquals("12.21", s.text(R.id.rr));
            assertEquals("28", s.text(R.id.sessionPassLeft));
            assertEquals("50", s.text(R.id.sessionPassRight));

            // Switching to inning "1" with 93 balls done moves the overs to 15.3. Nothing is
            // needed yet, so need shows "-", the required-rate row is hidden and the overs row is
            // gone.
            feed.update(MatchScreen.tree("2", MatchScreen.board("inning", "1", "score", "121", "ballsdone", "93",
                    "session2", "0"), ""));
            Feed.waitUntil(() -> s.text(R.id.score).equals("121/3"), 20000);
            assertEquals("15.3", s.text(R.id.overs));
            assertEquals("-", s.text(R.id.need));
            assertEquals(View.INVISIBLE, s.activity.findViewById(R.id.rrLayout).getVisibility());
            assertEquals(View.GONE, s.activity.findViewById(R.id.overLayout).getVisibility());
        }
    }

    @Test
    public void boardWithoutLastWicketIsShownForBothKinds() throws Exception {
        JSONObject board = new JSONObject(MatchScreen.BOARD);
        board.remove("lastWicket");
        // Each type gets its own feed and screen, closed before the next, so both kinds must draw
        // a board with no lastWicket key and leave that text empty.
        for (String type : new String[] {"1", "2"}) {
            try (Feed feed = Feed.start(MatchScreen.tree(type, board.toString(), "")); MatchScreen s = MatchScreen.open()) {
                Feed.waitUntil(() -> s.text(R.id.score).equals("120/3"), 20000);
                assertEquals("", s.text(R.id.lastWicket));
            }
        }
    }
}
