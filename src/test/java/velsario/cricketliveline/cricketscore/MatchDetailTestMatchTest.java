/*
 * Covers the detail screen for Test matches. A recent-match card opens it with its match key, a
 * failed teams request leaves no tabs, and a teams reply of four codes makes one tab per innings.
 * Even pages are TeamScorecardFragment and odd pages Team2SecondInningsFragment; each must ask for
 * its own team and innings number and draw the reply it is given. The params helpers rebuild a
 * page's request from its fields only to read the parameters it would send.
 */
package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static velsario.cricketliveline.cricketscore.Screens.page;
import static velsario.cricketliveline.cricketscore.Screens.row;
import static velsario.cricketliveline.cricketscore.Screens.text;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.MatchDetailTestErrorListener;
import app.callbacks.MatchDetailTestRequest;
import app.callbacks.MatchDetailTestTeamsResponseListener;
import app.match.ui.ScorecardErrorListener;
import app.match.ui.ScoreResponseHandler;
import app.match.ui.ScorecardRequest;
import app.match.ui.ScorecardResponseListener;
import app.match.ui.Team2SecondInningsErrorListener;
import app.match.ui.Team2SecondInningsFragment;
import app.match.ui.Team2SecondInningsRequest;
import app.match.ui.TeamScorecardFragment;
import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;
import velsario.cricketliveline.cricketscore.Activity.Matches_recent_Activity;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTestMatchTest {

    static Map<String, String> params(TeamScorecardFragment page) {
        return new ScorecardRequest(page, 1, page.scorecardUrl, new ScorecardResponseListener(page),
                new ScorecardErrorListener(page)).getParams();
    }

    static Map<String, String> params(Team2SecondInningsFragment page) {
        return new Team2SecondInningsRequest(page, 1, page.url, new ScoreResponseHandler(page),
                new Team2SecondInningsErrorListener(page)).getParams();
    }

    @Test
    public void recentTestCardOpensItWithTheMatchKeyAndTheFailedRequestLeavesNoTabs() throws Exception {
        // The third card clicked on the recent screen is the Test match, whose key is ktest.
        Intent intent = RecentTest.clickFirstCard(Robolectric.buildActivity(Matches_recent_Activity.class).setup().get(), 2);
        assertEquals(Matches_Detail_Test_Activity.class.getName(), intent.getComponent().getClassName());
        Matches_Detail_Test_Activity screen = Robolectric.buildActivity(Matches_Detail_Test_Activity.class, intent).setup().get();
        assertNull(screen.url);
        MatchDetailTestRequest request = new MatchDetailTestRequest(screen, 1, screen.url,
                new MatchDetailTestTeamsResponseListener(screen), new MatchDetailTestErrorListener(screen));
        assertEquals(Map.of("match_key", "ktest"), request.getParams());
        // A second of looper time lets the screen's own request finish, leaving no adapter and no
        // tabs.
        Feed.runFor(1000);
        assertNull(screen.viewPager.getAdapter());
        assertEquals(0, screen.tabLayout.getTabCount());
    }

    @Test
    public void teamsMakeOneTabPerInningsThatAsksForItsOwnInningsAndShowsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Matches_Detail_Test_Activity.class).putExtra("matchkey", "ktest");
        Matches_Detail_Test_Activity screen = Robolectric.buildActivity(Matches_Detail_Test_Activity.class, intent).setup().get();
        // Four codes, one per innings in batting order, make four tabs.
        new MatchDetailTestTeamsResponseListener(screen).onResponse("{\"team\":[\"IND\",\"AUS\",\"IND\",\"AUS\"]}");
        assertEquals(4, screen.tabLayout.getTabCount());
        assertEquals("AUS", screen.tabLayout.getTabAt(3).getText().toString());
        Screens.eachPageHidesItsLoader(screen);

        // pages that live side by side each ask for their own innings, whichever page was made last
        screen.viewPager.setCurrentItem(2, false);
        assertEquals(Map.of("match_key", "ktest", "team", "AUS", "innings", "1"), params((Team2SecondInningsFragment) page(screen, 1)));
        // Page 3 holds the second innings of the side on page 1, so it asks with innings 2.
        assertEquals("2", params((Team2SecondInningsFragment) page(screen, 3)).get("innings"));
        screen.viewPager.setCurrentItem(1, false);
        TeamScorecardFragment first = page(screen, 0);
        assertEquals(Map.of("match_key", "ktest", "team", "IND", "innings", "1"), params(first));
        assertEquals("2", params((TeamScorecardFragment) page(screen, 2)).get("innings"));

        // The page that asked for India's first innings draws India's reply: the team title, the
        // batsman's name, and the opponent's code over the bowling list.
        new ScorecardResponseListener(first).onResponse(MatchDetailTest.innings("India", "320", "10-1|25-2"));
        assertEquals("India", text(row(first.battingRecycler, 0), R.id.txt_team_name));
        assertEquals("Kohli", text(row(first.battingRecycler, 1), R.id.batsmanName));
        assertEquals("AUS", text(row(first.bowlingRecycler, 0), R.id.txt_team_name));
        assertEquals("India Fall Wickets", text(row(first.fallRecycler, 0), R.id.txt_team_name));
        // This page writes each fall entry with a leading space, " 10-1", where the limited-overs
        // pages write none.
        assertEquals(" 10-1", text(row(first.fallRecycler, 1), R.id.txt_fall_wicket));

        Team2SecondInningsFragment second = page(screen, 1);
        // ScoreResponseHandler draws the odd pages. Australia's reply puts IND over the bowling
        // list.
        new ScoreResponseHandler(second).onResponse(MatchDetailTest.innings("Australia", "280", "40-1"));
        assertEquals("Australia", text(row(second.battingRecycler, 0), R.id.txt_team_name));
        assertEquals("IND", text(row(second.bowlingRecycler, 0), R.id.txt_team_name));
        assertEquals("Australia Fall Wickets", text(row(second.fallRecycler, 0), R.id.txt_team_name));
        assertEquals(View.GONE, second.loadingIndicator.getVisibility());

        // a later reply without commentary: the rows it gave stay and each list is drawn anew
        Feed.runFor(100);
        new ScorecardResponseListener(first).onResponse(MatchDetailTest.NO_COMMENTARY);
        new ScoreResponseHandler(second).onResponse(MatchDetailTest.NO_COMMENTARY);
        Feed.runFor(100);
        // After the empty-commentary replies both fall lists lay out no rows, while page 1's
        // batting list still shows its title and one batsman.
        assertEquals(0, first.fallRecycler.getChildCount());
        assertEquals(0, second.fallRecycler.getChildCount());
        assertEquals(2, second.battingRecycler.getChildCount());
    }
}
