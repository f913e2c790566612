/*
 * Drives the live match screen with two helpers: Feed, which Feed.start fills with a match tree
 * and feed.update replaces, and MatchScreen, which opens the screen and reads its texts. The first
 * test waits for each update to show on screen before reading what the scoreboard fragment's
 * TextToSpeech has spoken, then checks the switches' stored values. The second test builds the
 * activity step by step, so that a fragment lifecycle callback can catch the engine the
 * scoreboard's view was created with, and checks that the first resume shut that engine down.
 */
package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.match.ui.ScoreBoardFragment;
import velsario.cricketliveline.cricketscore.Activity.Match_LIve_line_Activity;

/** The Live tab's speech: the three toggles persist under "speech", ball and session changes are spoken, one engine at a time. */
@RunWith(RobolectricTestRunner.class)
public class SpeechSettingsTest {

    @Test
    public void togglesPersistAndChangeWhatIsSpoken() throws Exception {
        // Both sessions stay at "0", so the first answer speaks only the ball phrase asserted
        // below.
        String quiet = MatchScreen.board("session", "0", "session2", "0");
        // Resources close in reverse order, so the screen is closed before the feed.
        try (Feed feed = Feed.start(MatchScreen.tree("2", quiet, "")); MatchScreen s = MatchScreen.open()) {
            // The scoreboard is the activity's second fragment.
            ScoreBoardFragment board = (ScoreBoardFragment) s.activity.fragments.get(1);
            CompoundButton ball = s.activity.findViewById(R.id.ballUpdateSpeechSwitch);
            CompoundButton session = s.activity.findViewById(R.id.sessionUpdateSpeechSwitch);
            CompoundButton lang = s.activity.findViewById(R.id.langToggle);
            // The score text shows that the first answer has been applied.
            Feed.waitUntil(() -> s.text(R.id.score).equals("120/3"), 20000);
            // With nothing stored yet, all three switches start on.
            assertTrue(ball.isChecked() && session.isChecked() && lang.isChecked());
            // With lang on, the ball is spoken in Hindi.
            assertEquals(List.of("चोका आया चोका"), shadowOf(board.tts).getSpokenTextList());

            lang.performClick();
            // Ball 6 and both sessions change at once, with lang now off.
            feed.update(MatchScreen.tree("2", MatchScreen.board("currentball", "6", "session", "45", "session2", "47"), ""));
            Feed.waitUntil(() -> s.text(R.id.ball).equals("6"), 20000);
            // The list holds English for a six, then each changed session value. The Hindi phrase
            // is gone, so board.tts, read again here, is an engine other than the one that spoke
            // it.
            assertEquals(List.of("Six Six Six", "45", "47"), shadowOf(board.tts).getSpokenTextList());

            ball.performClick();
            session.performClick();
            // Only the ball and the first session change; session2 stays 47.
            feed.update(MatchScreen.tree("2", MatchScreen.board("currentball", "OVER", "session", "46", "session2", "47"), ""));
            Feed.waitUntil(() -> s.text(R.id.ball).equals("OVER"), 20000);
            // The list still has three entries: with both switches off, neither the OVER ball nor
            // session 46 was spoken.
            assertEquals(3, shadowOf(board.tts).getSpokenTextList().size());

            SharedPreferences prefs = s.activity.getSharedPreferences("speech", Context.MODE_PRIVATE);
            // getBoolean defaults to true here, so each false can only come from a stored value.
            assertFalse(prefs.getBoolean("ballUpdateSpeechOn", true));
            assertFalse(prefs.getBoolean("sessionSpeechOn", true));
            assertFalse(prefs.getBoolean("lang", true));
        }
    }

    @Test
    public void firstResumeShutsDownTheEngineOfTheNewView() throws Exception {
        try (Feed feed = Feed.start(MatchScreen.tree("2", MatchScreen.BOARD, ""))) {
            Intent intent = MatchScreen.tapCard();
            Feed.startFirebase();
            // Only create runs here, so the callback below is registered before start brings up
            // the fragments' views. If no ScoreBoardFragment view is created after this,
            // built.get(0) fails.
            ActivityController<Match_LIve_line_Activity> c = Robolectric.buildActivity(Match_LIve_line_Activity.class, intent).create();
            List<TextToSpeech> built = new ArrayList<>();
            // The false argument means fragments of child managers are not reported.
            c.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                    // Records the engine the fragment holds at the moment its view exists.
                    if (f instanceof ScoreBoardFragment) built.add(((ScoreBoardFragment) f).tts);
                }
            }, false);
            c.start().postCreate(null).resume().visible();
            // It is the engine caught at view creation, not the fragment's current one, that must
            // be shut down.
            assertTrue(shadowOf(built.get(0)).isShutdown());
            // Pauses the resumed activity before the feed closes.
            c.pause();
        }
    }
}
