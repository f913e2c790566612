/*
 * Starts the app from its launcher intent and advances the main looper by hand. This shows that
 * the splash waits about three seconds before opening Home and finishing, and that Home then
 * builds with its match list in place.
 */
package velsario.cricketliveline.cricketscore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velsario.cricketliveline.cricketscore.Activity.Home;

/** Job 1: the launcher's splash, then SplashTimer opens Home and finishes the splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensHomeAfterThreeSecondsAndFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Start_Activity.class, launch).setup().get();
        assertEquals(Start_Activity.class.getName(), launch.getComponent().getClassName());

        // After 2.9 s nothing has started and the splash is still open. Another 0.2 s, 3.1 s in
        // all, brings the start, so the delay lies between those two marks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        assertFalse(home.isFinishing());
        // The recyclerView field must be the view with id recycler_head, the list Home fills.
        assertEquals(home.recyclerView, home.findViewById(R.id.recycler_head));
    }
}
