package velsario.cricketliveline.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.match.ui.ScoreBoardFragment;

/** The Live tab's speech: the three toggles persist under "speech", and ball and session changes are spoken. */
@RunWith(RobolectricTestRunner.class)
public class SpeechSettingsTest {

    @Test
    public void togglesPersistAndChangeWhatIsSpoken() throws Exception {
        String quiet = MatchScreen.board("session", "0", "session2", "0");
        try (Feed feed = Feed.start(MatchScreen.tree("2", quiet, "")); MatchScreen s = MatchScreen.open()) {
            ScoreBoardFragment board = (ScoreBoardFragment) s.activity.fragments.get(1);
            CompoundButton ball = s.activity.findViewById(R.id.ballUpdateSpeechSwitch);
            CompoundButton session = s.activity.findViewById(R.id.sessionUpdateSpeechSwitch);
            CompoundButton lang = s.activity.findViewById(R.id.langToggle);
            Feed.waitUntil(() -> s.text(R.id.score).equals("120/3"), 20000);
            assertTrue(ball.isChecked() && session.isChecked() && lang.isChecked());
            assertEquals(List.of("चोका आया चोका"), shadowOf(board.tts).getSpokenTextList());

            lang.performClick();
            feed.update(MatchScreen.tree("2", MatchScreen.board("currentball", "6", "session", "45", "session2", "47"), ""));
            Feed.waitUntil(() -> s.text(R.id.ball).equals("6"), 20000);
            assertEquals(List.of("Six Six Six", "45", "47"), shadowOf(board.tts).getSpokenTextList());

            ball.performClick();
            session.performClick();
            feed.update(MatchScreen.tree("2", MatchScreen.board("currentball", "OVER", "session", "46", "session2", "47"), ""));
            Feed.waitUntil(() -> s.text(R.id.ball).equals("OVER"), 20000);
            assertEquals(3, shadowOf(board.tts).getSpokenTextList().size());

            SharedPreferences prefs = s.activity.getSharedPreferences("speech", Context.MODE_PRIVATE);
            assertFalse(prefs.getBoolean("ballUpdateSpeechOn", true));
            assertFalse(prefs.getBoolean("sessionSpeechOn", true));
            assertFalse(prefs.getBoolean("lang", true));
        }
    }
}
