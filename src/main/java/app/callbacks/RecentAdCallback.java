package app.callbacks;

import c.c.b.a.a.g_2;

import velsario.cricketliveline.cricketscore.Activity.Matches_recent_Activity;

public class RecentAdCallback extends c.c.b.a.a.a_2 {

    public final Matches_recent_Activity activity;

    public RecentAdCallback(final Matches_recent_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        g_2 fullscreenAd = Matches_recent_Activity.getFullscreenAd(activity);
        c.c.b.a.a.c_2 adRequest = c.a.a.a.a_2.a();
        fullscreenAd.a_5.a(adRequest.a);
    }
}
