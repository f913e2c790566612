/*
 * Tests the four-tab rankings screen: each tab's real POST fails, and its response listener is
 * given JSON directly. SentRequests wraps RequestQueue.add so that every queued request is
 * recorded before Volley queues it; instrumentedPackages lets Robolectric shadow Volley's class.
 * ThreadedFilter sends Filter.filter to its real code, so results come back on the main looper
 * later and not at once. LOADS holds each tab's listener factory, page() finds a tab's fragment by
 * the pager's tag, and rows, expectRows, tabsFilter and assertTab read the laid-out rows and the
 * highlighted format button. A page exists only after the pager has created it, so each test
 * selects the tab and idles the main looper before calling page().
 */
package velsario.cricketliveline.cricketscore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import app.match.ui.AllRoundersErrorListener;
import app.match.ui.AllRoundersRankingFragment;
import app.match.ui.AllRoundersResponseListener;
import app.match.ui.BatsmenErrorListener;
import app.match.ui.BatsmenRankingFragment;
import app.match.ui.BattingRecordResponseListener;
import app.match.ui.BowlerErrorListener;
import app.match.ui.BowlerResponseListener;
import app.match.ui.BowlersRankingFragment;
import app.match.ui.TeamRankingFragment;
import app.match.ui.TeamsErrorListener;
import app.match.ui.TeamsResponseListener;
import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Activity.Rankings_Activity;

/** Rankings' four tabs: their feed address is hidden, so each POST fails; the listeners get JSON by hand. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.android.volley",
        shadows = {RankingsTest.SentRequests.class, RankingsTest.ThreadedFilter.class})
public class RankingsTest {

    // Three player rows, one for each format, with the format in "name"; ODI holds the rank-2 row,
    // so the ODI view shows "2 Kohli 880".
    static final String PLAYERS = """
            {"betting_record":[
             {"stats":"s","player":"Root","points":"900","rating":"","rankname":"","rank":"1","name":"TEST"},
             {"stats":"s","player":"Kohli","points":"880","rating":"","rankname":"","rank":"2","name":"ODI"},
             {"stats":"s","player":"Babar","points":"850","rating":"","rankname":"","rank":"3","name":"T20"}]}
            """;
    // Team rows carry the format in "rankname", a rating and an image "url"; only England's url is
    // checked.
    static final String TEAMS = """
            {"betting_record":[
             {"stats":"s","player":"India","points":"5000","rating":"121","rankname":"Test","rank":"1","url":"http://img.invalid/1"},
             {"stats":"s","player":"England","points":"4000","rating":"118","rankname":"ODI","rank":"2",
              "url":"http://img.invalid/eng.png"},
             {"stats":"s","player":"Pakistan","points":"3000","rating":"270","rankname":"T20","rank":"3","url":"http://img.invalid/3"}]}
            """;
    // The views read for a player row, in order; rows() joins their texts with single spaces, as
    // in "1 Root 900".
    static final int[] PLAYER_ROW = {R.id.rank, R.id.playerName, R.id.points};
    /** The response listener of each tab, in tab order. */
    static final List<Function<Fragment, Response.Listener>> LOADS = List.of(
            f -> new BattingRecordResponseListener((BatsmenRankingFragment) f),
            f -> new BowlerResponseListener((BowlersRankingFragment) f),
            f -> new AllRoundersResponseListener((AllRoundersRankingFragment) f),
            f -> new TeamsResponseListener((TeamRankingFragment) f));

    /** Home's Rankings tile opens the four tabs; each sends its POST (name = its tab) and its failure toasts. */
    @Test
    public void rankingsTileSendsFourPostsAndEachErrorToasts() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The list is cleared after Home's setup, so any request queued while Home was created is
        // not counted.
        SentRequests.sent.clear();
        home.rankingsLayout.performClick();
        Rankings_Activity rankings = Robolectric.buildActivity(Rankings_Activity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling lets the pager create its first pages, whose POSTs are then queued.
        shadowOf(getMainLooper()).idle();
        // Selecting the last tab makes the pager create the remaining pages, so all four requests
        // go out.
        rankings.viewPager.setCurrentItem(3);
        Feed.waitUntil(() -> ShadowToast.shownToastCount() == 4, 20000);
        // Running on for a further 300 ms after the fourth toast gives any extra toast time to
        // show, which the count check below would catch.
        Feed.runFor(300);

        // The TreeMap sorts by body, so the check does not depend on the order in which requests
        // were sent.
        Map<String, String> posts = new TreeMap<>();
        for (Request<?> r : SentRequests.sent) {
            assertEquals(Request.Method.POST, r.getMethod());
            assertNull(r.getUrl());
            // Volley encodes form parameters with '+' for a space and '&' after each pair, which
            // gives keys such as "name=ALL+ROUNDERS&".
            posts.put(new String(r.getBody()), r.getClass().getSimpleName());
        }
        assertEquals("{name=ALL+ROUNDERS&=AllRoundersRequest, name=BATSMEN&=BatsmenRequest, name=BOWLER&=BowlerRequest, "
                + "name=TEAMS&=TeamsRequest}",
                posts.toString());
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        // A failed Teams request leaves its adapter with no rows.
        assertEquals(0, this.<TeamRankingFragment>page(rankings, 3).adapter.getItemCount());
    }

    /** Batsmen, Bowlers and All-rounders: the rows of the JSON open on ODI, each tab shows only its format
     *  (matched on name, any case) and is the one highlighted; a repeated answer does not add rows. */
    @Test
    public void playerRankingsFilterByFormat() throws Exception {
        Rankings_Activity rankings = Robolectric.buildActivity(Rankings_Activity.class).setup().get();
        for (int tab = 0; tab < 3; tab++) {
            rankings.viewPager.setCurrentItem(tab, false);
            shadowOf(getMainLooper()).idle();
            Fragment page = page(rankings, tab);
            Response.Listener listener = LOADS.get(tab).apply(page);
            listener.onResponse(PLAYERS);
            listener.onResponse(PLAYERS);
            // A loaded tab opens on ODI; the expected rows follow the ODI, Test, T20 arguments of
            // tabsFilter.
            tabsFilter(page.getView(), PLAYER_ROW, "2 Kohli 880", "1 Root 900", "3 Babar 850");
        }
        assertEquals(3, this.<BatsmenRankingFragment>page(rankings, 0).battingRecords.size());
    }

    /** Teams: rows (with rating and flag image) are filtered on the format in rankname, the team JSON having
     *  "url" where player rows have "name". */
    @Test
    public void teamRankingsShowRatingAndImageAndFilterByFormat() throws Exception {
        Rankings_Activity rankings = Robolectric.buildActivity(Rankings_Activity.class).setup().get();
        rankings.viewPager.setCurrentItem(3, false);
        shadowOf(getMainLooper()).idle();
        TeamRankingFragment teams = page(rankings, 3);
        new TeamsResponseListener(teams).onResponse(TEAMS);
        int[] row = {R.id.rank, R.id.playerName, R.id.points, R.id.rating};
        // A team row also shows the rating, and England is the only ODI team.
        expectRows(teams.getView(), row, "2 England 4000 118");
        RecyclerView list = teams.getView().findViewById(R.id.view_recycler_seasons);
        // Only England's row is laid out under ODI, so child 0 carries its flag address.
        assertEquals("http://img.invalid/eng.png", NewsTest.imageAddress(list.getChildAt(0).findViewById(R.id.playerImage)));
        tabsFilter(teams.getView(), row, "2 England 4000 118", "1 India 5000 121", "3 Pakistan 3000 270");
    }

    /** On every tab a typed query changes the rows the list counts and binds only when its result is published
     *  on the main thread, never while the filter runs beside it. */
    @Test
    public void filterChangesRowsOnlyOnTheMainThread() throws Exception {
        Rankings_Activity rankings = Robolectric.buildActivity(Rankings_Activity.class).setup().get();
        // The Teams adapter's filter comes from createFilter; the other three come from getFilter.
        List<Function<Fragment, Filter>> filters = List.of(
                f -> ((BatsmenRankingFragment) f).adapter.getFilter(),
                f -> ((BowlersRankingFragment) f).seasonsAdapter.getFilter(),
                f -> ((AllRoundersRankingFragment) f).adapter.getFilter(),
                f -> ((TeamRankingFragment) f).adapter.createFilter());
        for (int tab = 0; tab < 4; tab++) {
            rankings.viewPager.setCurrentItem(tab, false);
            shadowOf(getMainLooper()).idle();
            Fragment page = page(rankings, tab);
            LOADS.get(tab).apply(page).onResponse(tab < 3 ? PLAYERS : TEAMS);
            RecyclerView list = page.getView().findViewById(R.id.view_recycler_seasons);
            // After loading, the list shows only the ODI row, so the count starts at 1.
            Feed.waitUntil(() -> list.getAdapter().getItemCount() == 1, 5000);
            filters.get(tab).apply(page).filter("t");
            // The loop ends once the main looper has queued work, which means the filter thread
            // has posted its result, or after 5 seconds.
            for (long end = System.currentTimeMillis() + 5000; shadowOf(getMainLooper()).isIdle()
                    && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            // The result is queued but not yet run on the main thread, so the count must still be
            // 1.
            assertEquals(1, list.getAdapter().getItemCount());
            // Running the looper publishes the result, which must bring the count to 2.
            Feed.waitUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        }
    }

    /** Answers and errors that reach the four tabs after the screen has closed neither crash nor toast. */
    @Test
    public void answersAfterLeavingAreDropped() throws Exception {
        ActivityController<Rankings_Activity> screen = Robolectric.buildActivity(Rankings_Activity.class).setup();
        List<Fragment> pages = new ArrayList<>();
        for (int tab = 0; tab < 4; tab++) {
            screen.get().viewPager.setCurrentItem(tab, false);
            shadowOf(getMainLooper()).idle();
            pages.add(page(screen.get(), tab));
        }
        // All four pages are collected before the screen is destroyed, since page() could not find
        // them afterwards.
        screen.pause().stop().destroy();
        // The baseline counts toasts from the requests that failed while the screen was open.
        int toasts = ShadowToast.shownToastCount();
        List<Function<Fragment, Response.ErrorListener>> errors = List.of(
                f -> new BatsmenErrorListener((BatsmenRankingFragment) f),
                f -> new BowlerErrorListener((BowlersRankingFragment) f),
                f -> new AllRoundersErrorListener((AllRoundersRankingFragment) f),
                f -> new TeamsErrorListener((TeamRankingFragment) f));
        for (int tab = 0; tab < 4; tab++) {
            LOADS.get(tab).apply(pages.get(tab)).onResponse(tab < 3 ? PLAYERS : TEAMS);
            // Each detached fragment gets both an answer and an error, and neither may crash or
            // toast.
            errors.get(tab).apply(pages.get(tab)).onErrorResponse(new VolleyError());
        }
        // Idling runs any work the listeners posted, so a late toast would show in the count.
        shadowOf(getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** ODI after the load; each tab click then shows its rows alone and highlights itself only. */
    static void tabsFilter(View root, int[] row, String odi, String test, String t20) throws InterruptedException {
        // ODI comes first because it is the format a fresh load opens on; clicking back to ODI at
        // the end checks that the tabs switch both ways.
        expectRows(root, row, odi);
        assertTab(root, R.id.odi);
        root.findViewById(R.id.test).performClick();
        expectRows(root, row, test);
        assertTab(root, R.id.test);
        root.findViewById(R.id.t20).performClick();
        expectRows(root, row, t20);
        assertTab(root, R.id.t20);
        root.findViewById(R.id.odi).performClick();
        expectRows(root, row, odi);
        assertTab(root, R.id.odi);
    }

    static void assertTab(View root, int selected) {
        for (int id : new int[] {R.id.test, R.id.odi, R.id.t20}) {
            // Only the selected button has a background, so exactly one of the three must be
            // non-null.
            assertEquals(id == selected, root.findViewById(id).getBackground() != null);
        }
    }

    static void expectRows(View root, int[] row, String... expected) throws InterruptedException {
        try {
            // Rows bind after layout or filtering, so the check waits up to 5 seconds; on timeout
            // it repeats the comparison with assertEquals so the failure shows the expected and
            // actual rows.
            Feed.waitUntil(() -> rows(root, row).equals(List.of(expected)), 5000);
        } catch (AssertionError timedOut) {
            assertEquals(List.of(expected), rows(root, row));
        }
    }

    static List<String> rows(View root, int[] row) {
        // Only laid-out children are read, so rows that are off screen are not counted.
        RecyclerView list = root.findViewById(R.id.view_recycler_seasons);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            for (int id : row) {
                text.append(' ').append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            // trim drops the space added before the first field.
            rows.add(text.toString().trim());
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T page(Rankings_Activity rankings, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; the lookup
        // returns null for a page the pager has not created.
        return (T) rankings.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /** Notes each request the app queues, then queues it as Volley does. */
    @Implements(RequestQueue.class)
    public static class SentRequests {
        /**
         * The list is static and shared by every test in the class; only the first test clears it
         * and reads it.
         */
        static final List<Request<?>> sent = new ArrayList<>();
        @RealObject RequestQueue queue;

        @Implementation
        protected <T> Request<T> add(Request<T> request) {
            sent.add(request);
            // The @Direct reflector calls RequestQueue's real add, so the request is still queued
            // and sent as usual.
            return reflector(Queue.class, queue).add(request);
        }

        @ForType(RequestQueue.class)
        interface Queue {
            @Direct
            <T> Request<T> add(Request<T> request);
        }
    }

    /** Filters as the phone does, on a thread of its own, publishing on the main thread; Robolectric's own
     *  shadow of Filter does both at once on the caller's thread. */
    @Implements(Filter.class)
    public static class ThreadedFilter {
        /**
         * The Filter this shadow stands in for, so that the real method can be called on it.
         */
        @RealObject Filter filter;

        @Implementation
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
            // Calling the real Filter.filter through @Direct skips Robolectric's Filter shadow.
            // The real method runs performFiltering on its own worker thread and posts
            // publishResults to the calling thread's looper.
            reflector(Filtering.class, filter).filter(constraint, listener);
        }

        @ForType(Filter.class)
        interface Filtering {
            @Direct
            void filter(CharSequence constraint, Filter.FilterListener listener);
        }
    }
}
