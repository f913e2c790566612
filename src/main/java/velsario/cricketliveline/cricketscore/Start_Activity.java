/*
 * Launch activity: it sets the splash layout, then creates and starts a SplashTimer given this
 * activity and the values 3000 and 1000.
 */
package velsario.cricketliveline.cricketscore;

import android.app.Activity;
import android.os.Bundle;

import app.splash.SplashTimer;

public class Start_Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new SplashTimer(this, 3000, 1000).start();
    }
}
