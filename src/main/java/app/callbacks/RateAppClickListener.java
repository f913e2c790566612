/*
 * Opens the app's Google Play listing through an ACTION_VIEW intent, started from the home screen.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Home;

public class RateAppClickListener implements View.OnClickListener {
    public final Home home;

    public RateAppClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent rate = new Intent(Intent.ACTION_VIEW);
        // The store address ends with the installed package name, so the link follows whatever id
        // the app is running under.
        rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + home.getPackageName()));
        home.startActivity(rate);

    }
}
