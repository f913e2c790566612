/*
 * Checks the third tab of the match screen against a served scorecard. The fragment must ask only
 * for the match's scorecard node and show each team as an expandable group of batting, bowling and
 * fall-of-wickets rows. It must then redraw with new figures after a pull-to-refresh while keeping
 * the open group expanded. Feed and MatchScreen are closed by try-with-resources, so the test gets
 * its own server and activity.
 */
package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.match.ui.FullScoreFragment;

/** The Full Scorecard tab: scorecards/m1.json as two expandable innings; pulling down reloads it. */
@RunWith(RobolectricTestRunner.class)
public class FullScoreTest {

    /**
     * Builds the scorecards node with team 1's only batsman on the given runs, so the same card
     * can be served before and after a refresh. The batsman's name holds a newline, which the
     * screen splits into name and dismissal.
     */
    static String card(String runs) {
        return """
            "scorecards":{"m1":{
              "team1":{"teamName":"India","players":{"p1":{"player":{"playerName":"R. Mehta\\nc Hart b Quinn","run":"%s",
                "balls":"38","fours":"6","sixes":"2"}}},"bowlers":{"b1":{"bowler":{"bowlerName":"L. Quinn","overs":"4.3",
                "maiden":"0","run":"30","wickets":"2"}}},"FOW":{"f1":{"name":"S. Nair","score":"24","over":"2.4"}}},
              "team2":{"teamName":"Australia","players":{"p1":{"player":{"playerName":"M. Hart","run":"31","balls":"24",
                "fours":"4","sixes":"1"}}},"bowlers":{},"FOW":{}}}}""".formatted(runs);
    }

    /**
     * Inflates one child row of the first group through the adapter itself, with no parent, so a
     * row can be read whether or not the list has laid it out.
     */
    static String cell(ExpandableListAdapter adapter, int child, int id) {
        View row = adapter.getChildView(0, child, false, null, null);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void scorecardShowsTwoInningsAndReloadsOnPull() throws Exception {
        try (Feed feed = Feed.start(MatchScreen.tree("2", MatchScreen.BOARD, card("54"))); MatchScreen s = MatchScreen.open()) {
            s.activity.viewPager.setCurrentItem(2, false);
            FullScoreFragment full = (FullScoreFragment) s.activity.fragments.get(2);
            List<String> urls = new ArrayList<>();
            // The filter records each queued URL and then returns false, so every pending request
            // is listed and none is cancelled.
            full.requestQueue.cancelAll(request -> urls.add(request.getUrl()) && false);
            assertTrue(!urls.isEmpty() && urls.stream().allMatch(u -> u.endsWith("/scorecards/m1.json")));

            Feed.waitUntil(() -> full.scoreList.getExpandableListAdapter().getChildrenCount(0) > 0
                    && !full.refreshLayout.isRefreshing(), 20000);
            ExpandableListAdapter adapter = full.scoreList.getExpandableListAdapter();
            assertEquals(2, adapter.getGroupCount());
            assertEquals("India", adapter.getGroup(0));
            assertEquals("Australia", adapter.getGroup(1));
            // Rows 0, 3 and 6 are section titles and rows 2, 5 and 8 their entries, so each
            // section takes two rows plus one per entry. India has 6 + 3 = 9 rows, and Australia,
            // with no bowlers or wickets, has 6 + 1 = 7.
            assertEquals(9, adapter.getChildrenCount(0));
            assertEquals(7, adapter.getChildrenCount(1));
            assertEquals("Batting team", cell(adapter, 0, R.id.team));
            assertEquals("R. Mehta", cell(adapter, 2, R.id.player_name));
            assertEquals("c Hart b Quinn", cell(adapter, 2, R.id.outstatus));
            assertEquals("54", cell(adapter, 2, R.id.runs_overs));
            // Strike rate is runs per 100 balls: 54 / 38 × 100 = 142.105…, shown to two places.
            assertEquals("142.11", cell(adapter, 2, R.id.strikerate_economy));
            assertEquals("Bowling Team", cell(adapter, 3, R.id.team));
            assertEquals("L. Quinn", cell(adapter, 5, R.id.player_name));
            assertEquals("4.3", cell(adapter, 5, R.id.runs_overs));
            // Economy reads 4.3 as 4 overs and 3 balls, which is 27 balls or 4.5 overs, so 30 /
            // 4.5 = 6.666… shows as 6.67.
            assertEquals("6.67", cell(adapter, 5, R.id.strikerate_economy));
            assertEquals("Fall of Wickets", cell(adapter, 6, R.id.team));
            assertEquals("S. Nair", cell(adapter, 8, R.id.fow_name));
            assertEquals("24", cell(adapter, 8, R.id.fow_score));

            Feed.waitUntil(() -> full.scoreList.getChildCount() > 0, 5000);
            full.scoreList.performItemClick(full.scoreList.getChildAt(0), 0, 0);
            assertTrue(full.scoreList.isGroupExpanded(0));

            feed.update(MatchScreen.tree("2", MatchScreen.BOARD, card("60")));
            // SwipeRefreshLayout keeps its refresh listener in a private field. Reflection reads
            // it, and the test turns the indicator on and calls onRefresh as a pull gesture would.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            full.refreshLayout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(full.refreshLayout)).onRefresh();
            Feed.waitUntil(() -> !full.refreshLayout.isRefreshing(), 20000);
            assertEquals("60", cell(full.scoreList.getExpandableListAdapter(), 2, R.id.runs_overs));
            assertTrue(full.scoreList.isGroupExpanded(0));
        }
    }
}
