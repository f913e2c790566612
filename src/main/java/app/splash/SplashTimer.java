/*
 * Countdown used by Start_Activity. Ticks are ignored; when the full duration passes, it starts
 * Home and finishes the starting activity, so the wait ends in one switch to the Home screen.
 */
package app.splash;

import android.content.Intent;
import android.os.CountDownTimer;

import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Start_Activity;

public class SplashTimer extends CountDownTimer {

    public final Start_Activity activity;

    public SplashTimer(final Start_Activity activity, final long millisInFuture,
                       final long countDownInterval) {
        // Both values are in milliseconds, as CountDownTimer requires; the caller chooses the
        // total delay and the tick interval.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(final long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.startActivity(new Intent(activity.getBaseContext(), Home.class));
        // Finishing removes Start_Activity from the back stack, so pressing back from Home does
        // not return to it.
        activity.finish();
    }
}
