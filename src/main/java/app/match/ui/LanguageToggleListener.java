/*
 * Ties the language switch to the scoreboard's speech engine. The listener stores the choice and
 * replaces fragment.tts, and the inner TtsInitListener configures the new engine once it reports
 * ready.
 */
package app.match.ui;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

import java.util.Locale;

/**
 * Stores the Hindi speech choice under "lang", then shuts the current TextToSpeech down and builds
 * a new one so the choice takes effect.
 */
public class LanguageToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ScoreBoardFragment fragment;
    public final SharedPreferences preferences;

    public LanguageToggleListener(ScoreBoardFragment scoreBoardFragment, SharedPreferences pref) {
        fragment = scoreBoardFragment;
        preferences = pref;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        SharedPreferences.Editor editor = preferences.edit();

        if (checked) {
            editor.putBoolean("lang", true);
            fragment.hindi = true;
            editor.commit();
        } else {
            editor.putBoolean("lang", false);
            fragment.hindi = false;
            editor.commit();
        }

        // The old engine is shut down before the replacement is assigned. onInit later reads
        // fragment.tts, so it acts on the new instance and not the discarded one.
        fragment.tts.shutdown();
        fragment.tts = new TextToSpeech(fragment.getActivity(), new TtsInitListener());
    }

    class TtsInitListener implements TextToSpeech.OnInitListener {

        public TtsInitListener() {
        }

        @Override
        public void onInit(int i) {
            // On an init error the engine is left with no language or rate set.
            if (i == TextToSpeech.ERROR) return;
            if (fragment.hindi) {
                int result = fragment.tts.setLanguage(new Locale("hi"));
                // The parsed value is used as the speech rate, not the pitch; 0.85 is slower than
                // the normal rate of 1.0.
                float pitch = Float.parseFloat("0.85");
                fragment.tts.setSpeechRate(pitch);
                // If Hindi voice data is missing or unsupported, English is used instead, but the
                // 0.85 rate set above stays in effect.
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    fragment.tts.setLanguage(Locale.ENGLISH);
                }
            } else {
                fragment.tts.setLanguage(Locale.ENGLISH);
            }

        }
    }
}
