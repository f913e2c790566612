/*
 * Click handler that opens the system share chooser with a plain-text store link to this app,
 * built from Home's package name.
 */
package app.cricket.score.callbacks;

import android.content.Intent;
import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Home;

public class ShareAppClickListener implements View.OnClickListener {
    public final Home home;

    public ShareAppClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + home.getPackageName());
        // Wrapping the intent in a chooser makes the system ask each time which app should do the
        // sharing.
        home.startActivity(Intent.createChooser(share, null));

    }
}
