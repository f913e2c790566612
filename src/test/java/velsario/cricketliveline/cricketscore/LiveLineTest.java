/*
 * Tests the live-line list screen: opening it from its Home tile, what a failed request leaves on
 * screen, and how LiveLineResponseListener orders, labels and swaps the matches it gets. The
 * response test builds the activity without a server and feeds JSON to the listener directly,
 * including one entry that lacks most keys.
 */
package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static velsario.cricketliveline.cricketscore.Screens.row;
import static velsario.cricketliveline.cricketscore.Screens.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.LiveLineResponseListener;
import velsario.cricketliveline.cricketscore.Activity.Live_Line_Activity;

@RunWith(RobolectricTestRunner.class)
public class LiveLineTest {

    /**
     * One live-line match with status, inning, order and team 1's name as parameters. Team 1 has
     * 60/3 in 47 balls and team 2 has 176/6 in 120 balls.
     */
    static String match(String status, String inning, String order, String team1) {
        return """
                {"ballsdone":"47","ballsdone2":"120","comment":"c","date":"d","flag1":"India","flag2":"Fiji","target":"0",
                "total_balls":"120","inning":"%s","match_number":"1","rate":"45","rate2":"47","rate_team":"AUS","score":"60",
                "score2":"176","series_name":"s","status":"%s","t1":"A","t2":"B","team1":"%s","team2":"Fiji","title":"t",
                "type":"1","venue":"v","wicket":"3","wicket2":"6","order":"%s"}""".formatted(inning, status, team1, order);
    }

    @Test
    public void homeTileOpensItAndItsFailedRequestOnlyHidesTheLoader() throws Exception {
        Intent intent = Screens.homeTile(R.id.liveLineLayout);
        assertEquals(Live_Line_Activity.class.getName(), intent.getComponent().getClassName());

        Live_Line_Activity screen = Robolectric.buildActivity(Live_Line_Activity.class, intent).setup().get();
        // decryptedUrl is null here. The request's failure only hides the loader: no adapter is
        // set and the no-data view stays hidden.
        assertNull(screen.decryptedUrl);
        View loader = screen.findViewById(R.id.avi);
        Feed.waitUntil(() -> loader.getVisibility() == View.GONE, 10000);
        assertNull(screen.liveMatchRecycler.getAdapter());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void listenerListsLiveThenStatus0ThenStatus2() throws Exception {
        Live_Line_Activity screen = Robolectric.buildActivity(Live_Line_Activity.class).setup().get();
        String json = "{\"m1\":" + match("2", "1", "0", "Done") + ",\"m2\":" + match("0", "2", "2", "Soon")
                + ",\"m3\":" + match("1", "1", "1", "Live1") + ",\"m4\":" + match("1", "1", "3", "Live2")
                + ",\"bad\":{\"ballsdone\":\"1\"}}";
        // selectedPosition is static, so it is reset first to show that this response sets it.
        Live_Line_Activity.selectedPosition = -1;
        new LiveLineResponseListener(screen).onResponse(new JSONObject(json));
        assertEquals(3, Live_Line_Activity.selectedPosition); // m1, the match of order "0"

        RecyclerView list = screen.liveMatchRecycler;
        assertEquals(4, list.getAdapter().getItemCount());
        // each status group is reversed: live (m4, m3), then "0" (m2), then "2" (m1)
        String[] names = {"Live2", "Live1", "Soon", "Done"};
        String[] states = {"Live ", "Live ", "Upcoming", "Completed "};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], text(row(list, i), R.id.txt_team1_name));
            assertEquals(states[i], text(row(list, i), R.id.txt_match_state));
        }
        // inning "2" swaps the two sides' balls, runs and wickets
        View swapped = row(list, 2);
        assertEquals("176 / 6", text(swapped, R.id.txt_team1_score));
        assertEquals("20.0  Over", text(swapped, R.id.txt_team1_ove));
        assertEquals("7.5  Over", text(swapped, R.id.txt_team2_ove));
        assertEquals(View.GONE, screen.findViewById(R.id.avi).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_nodata).getVisibility());

        // An empty object lists no matches, and the no-data view is then made visible.
        new LiveLineResponseListener(screen).onResponse(new JSONObject("{}"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_nodata).getVisibility());
    }
}
