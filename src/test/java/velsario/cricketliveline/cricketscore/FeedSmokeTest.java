package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velsario.cricketliveline.cricketscore.Activity.Home;

@RunWith(RobolectricTestRunner.class)
public class FeedSmokeTest {
    @Test
    public void homeStripFills() throws Exception {
        String tree = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/feed/sample.json")));
        try (Feed feed = Feed.start(tree)) {
            Home home = Robolectric.buildActivity(Home.class).setup().get();
            RecyclerView strip = home.findViewById(R.id.recycler_head);
            Feed.waitUntil(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 3, 20000);
        }
    }
}
