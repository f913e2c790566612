/*
 * Covers the detail screen for limited-overs matches. It checks how a recent-match card opens the
 * screen with the match key and what a failed teams request leaves. It also checks how the teams
 * reply builds one tab per team, each asking for its own team's first innings and drawing batting,
 * bowling and fall-of-wickets lists. Replies are fed straight to the response listeners, so apart
 * from the failed request no server is needed.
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

import app.callbacks.MatchDetailErrorListener;
import app.callbacks.MatchDetailTeamsResponseListener;
import app.callbacks.MatchKeyRequest;
import app.match.ui.Team1FirstInningsErrorListener;
import app.match.ui.Team1FirstInningsFragment;
import app.match.ui.Team1FirstInningsRequest;
import app.match.ui.Team1FirstInningsResponseListener;
import app.match.ui.Team2FirstInningsErrorListener;
import app.match.ui.Team2FirstInningsFragment;
import app.match.ui.Team2FirstInningsRequest;
import app.match.ui.Team2FirstInningsResponseListener;
import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;
import velsario.cricketliveline.cricketscore.Activity.Matches_recent_Activity;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    /** One innings of the scorecard reply: one batsman, one bowler, and the fall of wickets given. */
    static String innings(String team, String score, String fall) {
        // One innings reply: bettingscore for batsmen, bowlingscore for bowlers, and a one-element
        // comentry giving the team's name, score and a |-separated fall of wickets.
        return """
                {"bettingscore":[{"name":"Kohli","player_key":"p1","battingruns":"82","battingballs":"53","battingfours":"6",
                "battingsixes":"3","battingstrike_rate":"154.7","batting_out":"not out"}],
                "bowlingscore":[{"name":"Starc","player_key":"p2","bowlingrun":"30","bowlingwickets":"2",
                "bowlingmaiden_overs":"0","bowlingover":"4","bowlingeconomy":"7.5"}],
                "comentry":[{"teamfallwicket":"%s","teamname":"%s","teaminnings":"1","teamscore":"%s","teamkey":"k"}]}"""
                .formatted(fall, team, score);
    }

    /** An innings reply whose comentry array is empty, as before the innings has started. */
    static final String NO_COMMENTARY = innings("India", "150/3", "").replaceAll("\"comentry\".*", "\"comentry\":[]}");

    @Test
    public void recentT20CardOpensItWithTheMatchKeyAndTheFailedRequestLeavesNoTabs() throws Exception {
        // The first card clicked on the recent screen starts this screen with the match key that
        // the request below sends.
        Intent intent = RecentTest.clickFirstCard(Robolectric.buildActivity(Matches_recent_Activity.class).setup().get(), 0);
        assertEquals(Matches_Detail_Activity.class.getName(), intent.getComponent().getClassName());
        Matches_Detail_Activity screen = Robolectric.buildActivity(Matches_Detail_Activity.class, intent).setup().get();
        assertNull(screen.url);
        // The request is rebuilt here only to read its parameters; the screen's own request went
        // out with the null url above.
        MatchKeyRequest request = new MatchKeyRequest(screen, 1, screen.url,
                new MatchDetailTeamsResponseListener(screen), new MatchDetailErrorListener(screen));
        assertEquals(Map.of("match_key", "k20"), request.getParams());
        // A second of looper time lets the screen's request finish. With it failed, no adapter is
        // set and no tabs are made.
        Feed.runFor(1000);
        assertNull(screen.viewPager.getAdapter());
        assertEquals(0, screen.tabLayout.getTabCount());
    }

    @Test
    public void teamsMakeTwoTabsThatAskForTheirTeamAndShowItsInnings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Matches_Detail_Activity.class).putExtra("matchkey", "k20");
        Matches_Detail_Activity screen = Robolectric.buildActivity(Matches_Detail_Activity.class, intent).setup().get();
        // A teams reply of two codes gives two tabs titled by those codes, in order.
        new MatchDetailTeamsResponseListener(screen).onResponse("{\"team\":[\"IND\",\"AUS\"]}");
        assertEquals(2, screen.tabLayout.getTabCount());
        assertEquals("AUS", screen.tabLayout.getTabAt(1).getText().toString());
        Screens.eachPageHidesItsLoader(screen);

        Team1FirstInningsFragment one = page(screen, 0);
        Team2FirstInningsFragment two = page(screen, 1);
        // Each page asks with the intent's match key, its own team code and innings 1.
        assertEquals(Map.of("match_key", "k20", "team", "IND", "innings", "1"), new Team1FirstInningsRequest(one, 1, one.url,
                new Team1FirstInningsResponseListener(one), new Team1FirstInningsErrorListener(one)).getParams());
        assertEquals(Map.of("match_key", "k20", "team", "AUS", "innings", "1"), new Team2FirstInningsRequest(two, 1, two.url,
                new Team2FirstInningsResponseListener(two), new Team2FirstInningsErrorListener(two)).getParams());

        new Team1FirstInningsResponseListener(one).onResponse(innings("India", "150/3", "10-1|25-2"));
        new Team2FirstInningsResponseListener(two).onResponse(innings("Australia", "151/4", "5-1"));
        // each tab's headers: its batting side's name and score; the bowling list under the other team's key
        View head = row(one.battingRecycler, 0);
        assertEquals("India", text(head, R.id.txt_team_name));
        assertEquals("150/3", text(head, R.id.txt_score));
        View batsman = row(one.battingRecycler, 1);
        assertEquals("82", text(batsman, R.id.batsmanNameRun));
        assertEquals("not out", text(batsman, R.id.battingOut));
        // A tab's bowling header carries the other team's code: AUS bowled to India.
        assertEquals("AUS", text(row(one.bowlingRecycler, 0), R.id.txt_team_name));
        assertEquals("4", text(row(one.bowlingRecycler, 1), R.id.bowlingover));
        // The fall list has a title row plus one row per |-separated entry, so "10-1|25-2" gives 1
        // + 2 = 3.
        assertEquals(3, one.fallRecycler.getAdapter().getItemCount());
        assertEquals("India Fall Wickets", text(row(one.fallRecycler, 0), R.id.txt_team_name));
        assertEquals("25-2", text(row(one.fallRecycler, 2), R.id.txt_fall_wicket));

        assertEquals("Australia", text(row(two.battingRecycler, 0), R.id.txt_team_name));
        assertEquals("IND", text(row(two.bowlingRecycler, 0), R.id.txt_team_name));
        assertEquals("Australia Fall Wickets", text(row(two.fallRecycler, 0), R.id.txt_team_name));
        assertEquals(View.GONE, two.loadingIndicator.getVisibility());

        // a later reply without commentary: the rows it gave stay and each list is drawn anew
        Feed.runFor(100);
        // NO_COMMENTARY cuts the reply from comentry to the end. The regex reaches the closing
        // brace only because comentry sits on the last line of the text block, since . stops at a
        // line break.
        new Team1FirstInningsResponseListener(one).onResponse(NO_COMMENTARY);
        new Team2FirstInningsResponseListener(two).onResponse(NO_COMMENTARY);
        // Running the looper lets the lists lay out again before their children are counted.
        Feed.runFor(100);
        assertEquals(0, one.fallRecycler.getChildCount());
        assertEquals(0, two.fallRecycler.getChildCount());
        // The batting list keeps its title row and its one batsman, 2 children, while the fall
        // list lays out none.
        assertEquals(2, one.battingRecycler.getChildCount());
    }
}
