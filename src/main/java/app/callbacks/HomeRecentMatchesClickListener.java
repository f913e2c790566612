/*
 * Click handler for Home that opens Matches_recent_Activity with an explicit intent. Unlike the
 * live-line and upcoming handlers, it shows no interstitial ad.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Activity.Matches_recent_Activity;

public class HomeRecentMatchesClickListener implements View.OnClickListener {
    public final Home home;

    public HomeRecentMatchesClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home, Matches_recent_Activity.class);
        // Home serves as both the context for the intent and the activity that starts it.
        home.startActivity(intent);
    }
}
