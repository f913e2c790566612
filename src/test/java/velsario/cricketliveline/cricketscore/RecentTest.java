/*
 * Checks the Recent matches screen. The Home tile opens it with three tabs. Each tab's fragment
 * gets the same REPLY through its own response listener and lists only the matches under its own
 * key. Each test builds the activity with Robolectric, reaches the pager's fragments through
 * Screens.page, and reads rows through Screens.row, which binds them off-screen with the list's
 * own adapter. clickFirstCard joins these steps for any tab, feeding the tab before clicking
 * because a card only exists once its list has a row. Loaders must go after the initial requests,
 * after a filled reply and after a reply without rows.
 */
package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velsario.cricketliveline.cricketscore.Screens.page;
import static velsario.cricketliveline.cricketscore.Screens.row;
import static velsario.cricketliveline.cricketscore.Screens.text;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.match.ui.MatchesFragment;
import app.match.ui.MatchesResponseListener;
import app.match.ui.RecentOdiMatchesFragment;
import app.match.ui.RecentOdiMatchesResponseListener;
import app.match.ui.RecentT20Fragment;
import app.match.ui.RecentT20ResponseListener;
import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;
import velsario.cricketliveline.cricketscore.Activity.Matches_recent_Activity;

@RunWith(RobolectricTestRunner.class)
public class RecentTest {

    /**
     * Builds one match as JSON. The key fills both "key" and the name, so match("kodi", ...) gives
     * key "kodi" and match_name "kodi name", which the assertions below rely on.
     */
    static String match(String key, String date) {
        return """
                {"key":"%s","match_name":"%s name","stadium":"Eden","date":"%s","team1":"India","team2":"Australia",
                "result":"India won","url1":"u1","url2":"u2"}""".formatted(key, key, date);
    }

    /** The one reply of the Recent address; each tab reads its own key. */
    static final String REPLY = "{\"matchest20\":[" + match("k20", "Sun 15 Mar, 7:00 PM") + "," + match("k20b", "Sat 14 Mar, 7:00 PM")
            + "],\"matchesodi\":[" + match("kodi", "Mon 16 Mar, 10:30 AM") + "],\"matchestest\":[" + match("ktest", "Tue 17 Mar, 9:30 AM") + "]}";

    /** Shows the tab, hands REPLY to its own response listener, clicks its first card; returns the intent started. */
    static Intent clickFirstCard(Matches_recent_Activity screen, int tab) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // Each fragment keeps its list in a differently named field (recycler, recyclerView,
        // recycler), so the list to click is picked per tab.
        RecyclerView list;
        // Any tab other than 0 or 1 is treated as the Test tab.
        if (tab == 0) {
            RecentT20Fragment t20 = page(screen, 0);
            new RecentT20ResponseListener(t20).onResponse(REPLY);
            list = t20.recycler;
        } else if (tab == 1) {
            RecentOdiMatchesFragment odi = page(screen, 1);
            new RecentOdiMatchesResponseListener(odi).onResponse(REPLY);
            list = odi.recyclerView;
        } else {
            MatchesFragment test = page(screen, 2);
            new MatchesResponseListener(test).onResponse(REPLY);
            list = test.recycler;
        }
        // The row is a new view bound by the adapter, not one laid out in the list, so the click
        // reaches whatever listener the adapter set on card_main while binding.
        row(list, 0).findViewById(R.id.card_main).performClick();
        // Takes the start recorded on the activity's shadow and removes it. It is null if the
        // click started nothing, and the callers' getComponent() would then fail.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void homeTileOpensThreeTabsWhoseFailedRequestsOnlyHideTheLoaders() throws Exception {
        // Clicking the recentLayout tile on a fresh Home gives the intent that this screen is then
        // built from.
        Intent intent = Screens.homeTile(R.id.recentLayout);
        assertEquals(Matches_recent_Activity.class.getName(), intent.getComponent().getClassName());
        Matches_recent_Activity screen = Robolectric.buildActivity(Matches_recent_Activity.class, intent).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Odi Match", tabs.getTabAt(1).getText().toString());
        // Waits on each page in turn for R.id.avi to go, so every tab's first request has ended
        // before any list is read.
        Screens.eachPageHidesItsLoader(screen);
        // With its request over, the Test tab still holds no matches.
        assertEquals(0, ((MatchesFragment) page(screen, 2)).matches.size());
    }

    @Test
    public void tabsListTheirKeyInReplyOrderWithoutHeadersAndAnOdiCardOpensTheDetail() throws Exception {
        Matches_recent_Activity screen = Robolectric.buildActivity(Matches_recent_Activity.class).setup().get();
        RecentT20Fragment t20 = page(screen, 0);
        new RecentT20ResponseListener(t20).onResponse(REPLY);
        // Two entries under matchest20 give exactly two rows, with no date-header rows between
        // them.
        assertEquals(2, t20.recycler.getAdapter().getItemCount());
        // The date is shown as the reply gives it. Sun 15 comes before Sat 14, so rows keep reply
        // order and are not sorted by date.
        assertEquals("Sun 15 Mar, 7:00 PM", text(row(t20.recycler, 0), R.id.txt_date));
        assertEquals("k20b name", text(row(t20.recycler, 1), R.id.txt_match_name));
        assertEquals(View.GONE, t20.loader.getVisibility());

        // Tab 1 is ODI. Its only card must carry its match's key as the "matchkey" extra.
        Intent detail = clickFirstCard(screen, 1);
        assertEquals(Matches_Detail_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("kodi", detail.getStringExtra("matchkey"));
        assertEquals(1, ((RecentOdiMatchesFragment) page(screen, 1)).matches.size());
    }

    @Test
    public void aReplyWithoutRowsHidesTheLoader() throws Exception {
        Matches_recent_Activity screen = Robolectric.buildActivity(Matches_recent_Activity.class).setup().get();
        // Lets the initial requests end first, so a late answer to them cannot be what hides the
        // loaders shown below.
        Screens.eachPageHidesItsLoader(screen);
        RecentOdiMatchesFragment odi = page(screen, 1);
        MatchesFragment test = page(screen, 2);
        // as while the request is out
        odi.loadingIndicator.show();
        // The two fragments name their loader fields differently: loadingIndicator and loader.
        test.loader.show();

        // an empty ODI array, and no Test key at all
        new RecentOdiMatchesResponseListener(odi).onResponse("{\"matchesodi\":[]}");
        // The Test listener gets a reply with no matchestest key at all and must still hide its
        // loader.
        new MatchesResponseListener(test).onResponse("{\"matchesodi\":[]}");
        assertEquals(View.GONE, odi.loadingIndicator.getVisibility());
        assertEquals(View.GONE, test.loader.getVisibility());
    }
}
