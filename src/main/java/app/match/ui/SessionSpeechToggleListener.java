package app.match.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public class SessionSpeechToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ScoreBoardFragment fragment;
    public final SharedPreferences preferences;

    public SessionSpeechToggleListener(ScoreBoardFragment scoreBoardFragment, SharedPreferences pref) {
        fragment = scoreBoardFragment;
        preferences = pref;
    }

    /**
     * Keeps the "sessionSpeechOn" preference and the fragment's flag in step. commit() writes
     * synchronously, so the value is stored before this handler returns.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        if (checked) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("sessionSpeechOn", true);
            fragment.sessionSpeechOn = true;
            editor.commit();
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("sessionSpeechOn", false);
            fragment.sessionSpeechOn = false;
            editor.commit();
        }
    }
}
