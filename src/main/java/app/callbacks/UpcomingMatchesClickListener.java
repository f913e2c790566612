package app.callbacks;

import android.content.Intent;
import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.Home;
import velsario.cricketliveline.cricketscore.Activity.Matches_upcom_Activity;

public class UpcomingMatchesClickListener implements View.OnClickListener {
    public final Home home;

    public UpcomingMatchesClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent_allis = new Intent(home, Matches_upcom_Activity.class);
        home.startActivity(intent_allis);
        Home.getInterstitialAd(home).show();

    }
}
