/*
 * Checks the Upcoming matches screen. The Home tile opens it with three tabs. Each tab gets one
 * reply holding all three keys through its own response listener and lists its matches under date
 * headers. A header row goes before the first match of each day not seen earlier in the list, so
 * matches keep reply order and a day that comes back gets no second header. The header text is the
 * date's part before the comma, then " , ", then at most the first four characters of the time; a
 * date without a comma is shown whole. Rows are read with Screens.row, which binds them without
 * layout. The last check is the exception and waits on the laid-out list.
 */
package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static velsario.cricketliveline.cricketscore.Screens.page;
import static velsario.cricketliveline.cricketscore.Screens.row;
import static velsario.cricketliveline.cricketscore.Screens.text;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.match.ui.OdiMatchesFragment;
import app.match.ui.OdiMatchesResponseListener;
import app.match.ui.T20Fragment;
import app.match.ui.T20MatchesResponseListener;
import app.match.ui.TestMatchesFragment;
import app.match.ui.TestMatchesResponseListener;
import velsario.cricketliveline.cricketscore.Activity.Matches_upcom_Activity;

@RunWith(RobolectricTestRunner.class)
public class UpcomingTest {

    /**
     * Unlike RecentTest's match, there is no "key" field, and match_name is the name exactly as
     * given.
     */
    static String match(String name, String date) {
        return """
                {"match_name":"%s","stadium":"Eden","date":"%s","team1":"India","team2":"Australia","result":"r",
                "url1":"u1","url2":"u2"}""".formatted(name, date);
    }

    @Test
    public void homeTileOpensThreeTabsWhoseFailedRequestsOnlyHideTheLoaders() throws Exception {
        Intent intent = Screens.homeTile(R.id.upcomingLayout);
        assertEquals(Matches_upcom_Activity.class.getName(), intent.getComponent().getClassName());
        Matches_upcom_Activity screen = Robolectric.buildActivity(Matches_upcom_Activity.class, intent).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // The third tab must be titled "Test Match".
        assertEquals("Test Match", tabs.getTabAt(2).getText().toString());
        Screens.eachPageHidesItsLoader(screen);
        // After the first request has ended, the T20 fragment's url is still null.
        assertNull(((T20Fragment) page(screen, 0)).url);
        assertEquals(0, ((TestMatchesFragment) page(screen, 2)).matches.size());
    }

    @Test
    public void eachTabReadsItsKeyAndPutsADateHeaderBeforeEachNewDay() throws Exception {
        Matches_upcom_Activity screen = Robolectric.buildActivity(Matches_upcom_Activity.class).setup().get();
        // the three tabs get the same reply (one address) and each reads its own key
        String reply = "{\"matchest20\":[" + match("A1", "Sat 14 Mar, 7:00 PM") + "," + match("A2", "Sat 14 Mar, 9:00 PM")
                + "," + match("B1", "Sun 15 Mar, 7:00 PM") + "," + match("A3", "Sat 14 Mar, 11:00 PM") + "],"
                + "\"matchesodi\":[" + match("O1", "Mon 16 Mar, 10:30 AM") + "],"
                + "\"matchestest\":[" + match("T1", "Tue 17 Mar, 9:30 AM") + "]}";

        T20Fragment t20 = page(screen, 0);
        // Reads only matchest20 from the shared reply.
        new T20MatchesResponseListener(t20).onResponse(reply);
        // a day seen before gets no second header: [head, A1, A2, head, B1, A3]
        assertEquals(6, t20.recyclerView.getAdapter().getItemCount());
        // "Sat 14 Mar, 7:00 PM" splits at the comma into "Sat 14 Mar" and " 7:00 PM". The time,
        // without its leading space, is cut to "7:00", and the two parts are joined with " , ".
        assertEquals("Sat 14 Mar , 7:00", text(row(t20.recyclerView, 0), R.id.txt_date));
        // A2 shares A1's day, so it follows A1 directly, with no header between them.
        assertEquals("A2", text(row(t20.recyclerView, 2), R.id.txt_match_name));
        // The Sun header takes B1's time, as the Sat header took A1's: a header shows the time of
        // the first match of its day.
        assertEquals("Sun 15 Mar , 7:00", text(row(t20.recyclerView, 3), R.id.txt_date));
        // A3 comes straight after B1, since Sat already has a header.
        assertEquals("A3", text(row(t20.recyclerView, 5), R.id.txt_match_name));
        assertEquals("India", text(row(t20.recyclerView, 1), R.id.txt_team1_name));
        assertEquals(View.GONE, t20.loadingIndicator.getVisibility());

        OdiMatchesFragment odi = page(screen, 1);
        new OdiMatchesResponseListener(odi).onResponse(reply);
        // One header and O1.
        assertEquals(2, odi.matchesRecycler.getAdapter().getItemCount());
        // "10:30 AM" keeps only "10:3": the cut counts characters, so a two-digit hour loses the
        // last minute digit.
        assertEquals("Mon 16 Mar , 10:3", text(row(odi.matchesRecycler, 0), R.id.txt_date));
        assertEquals("O1", text(row(odi.matchesRecycler, 1), R.id.txt_match_name));

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Page 2 is fetched only after the pager has moved to it. By default the pager keeps just
        // the neighbours of the current page, so from page 0 there is no page 2 yet.
        TestMatchesFragment test = page(screen, 2);
        new TestMatchesResponseListener(test).onResponse(reply);
        assertEquals(2, test.recyclerView.getAdapter().getItemCount());
        assertEquals("Tue 17 Mar , 9:30", text(row(test.recyclerView, 0), R.id.txt_date));
        assertEquals("T1", text(row(test.recyclerView, 1), R.id.txt_match_name));
        assertEquals(View.GONE, test.loadingIndicator.getVisibility());
    }

    @Test
    public void aDateWithoutACommaOrWithAShortTimeHeadsItsDayAsItIs() throws Exception {
        Matches_upcom_Activity screen = Robolectric.buildActivity(Matches_upcom_Activity.class).setup().get();
        // "TBA" has no comma and "9PM" is shorter than four characters; these are the two cases
        // the header cut leaves as they are.
        String days = "[" + match("X", "TBA") + "," + match("Y", "Sun 15 Mar, 9PM") + "]";
        // The same array sits under all three keys, so each tab gets [X's header, X, Y's header,
        // Y].
        String reply = "{\"matchest20\":" + days + ",\"matchesodi\":" + days + ",\"matchestest\":" + days + "}";

        T20Fragment t20 = page(screen, 0);
        new T20MatchesResponseListener(t20).onResponse(reply);
        assertEquals("TBA", text(row(t20.recyclerView, 0), R.id.txt_date));

        OdiMatchesFragment odi = page(screen, 1);
        new OdiMatchesResponseListener(odi).onResponse(reply);
        assertEquals("TBA", text(row(odi.matchesRecycler, 0), R.id.txt_date));
        // Row 2 is Y's header, and its time "9PM" is kept whole.
        assertEquals("Sun 15 Mar , 9PM", text(row(odi.matchesRecycler, 2), R.id.txt_date));

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        TestMatchesFragment test = page(screen, 2);
        new TestMatchesResponseListener(test).onResponse(reply);
        assertEquals("TBA", text(row(test.recyclerView, 0), R.id.txt_date));
        assertEquals("Sun 15 Mar , 9PM", text(row(test.recyclerView, 2), R.id.txt_date));
    }

    @Test
    public void aReplyWithoutRowsHidesTheLoaderAndABadEntryKeepsTheRowsBeforeIt() throws Exception {
        Matches_upcom_Activity screen = Robolectric.buildActivity(Matches_upcom_Activity.class).setup().get();
        // The first requests end before the loaders are shown again, so their answers cannot be
        // what hides them.
        Screens.eachPageHidesItsLoader(screen);
        OdiMatchesFragment odi = page(screen, 1);
        TestMatchesFragment test = page(screen, 2);
        // as while the request is out
        odi.loadingIndicator.show();
        test.loadingIndicator.show();

        // an empty ODI array, and no Test key at all
        new OdiMatchesResponseListener(odi).onResponse("{\"matchesodi\":[]}");
        // The reply has no matchestest key at all.
        new TestMatchesResponseListener(test).onResponse("{\"matchesodi\":[]}");
        assertEquals(View.GONE, odi.loadingIndicator.getVisibility());
        assertEquals(View.GONE, test.loadingIndicator.getVisibility());

        // an entry without its fields after a good one: the good one is shown under its header
        new TestMatchesResponseListener(test).onResponse("{\"matchestest\":[" + match("T1", "Tue 17 Mar, 9:30 AM") + ",{}]}");
        // getChildCount counts views the list has laid out, not adapter items, so this waits for a
        // layout pass. The two views are T1's header and T1, and {} adds none.
        Feed.waitUntil(() -> test.recyclerView.getChildCount() == 2, 5000);
    }
}
