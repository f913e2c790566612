/*
 * Keeps the ball-update speech switch and ScoreBoardFragment in step. Each check change writes the
 * boolean under "ballUpdateSpeechOn" and sets the fragment's ballSpeechOn flag to the same value.
 */
package app.match.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public class BallSpeechToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ScoreBoardFragment fragment;
    public final SharedPreferences preferences;

    public BallSpeechToggleListener(ScoreBoardFragment scoreBoardFragment, SharedPreferences pref) {
        fragment = scoreBoardFragment;
        preferences = pref;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        if (checked) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("ballUpdateSpeechOn", true);
            fragment.ballSpeechOn = true;
            // commit writes synchronously, so the stored preference and the in-memory flag agree
            // by the time this returns.
            editor.commit();
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("ballUpdateSpeechOn", false);
            fragment.ballSpeechOn = false;
            editor.commit();
        }
    }
}
