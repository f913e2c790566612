package app.callbacks;

import c.c.b.a.a.g_2;

import velsario.cricketliveline.cricketscore.Activity.Rankings_Activity;

public class RankingsAdCallback extends c.c.b.a.a.a_2 {

    public final Rankings_Activity activity;

    public RankingsAdCallback(final Rankings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        g_2 fullscreenAd = Rankings_Activity.getFullscreenAd(activity);
        c.c.b.a.a.c_2 adRequest = c.a.a.a.a_2.a();
        fullscreenAd.a_5.a(adRequest.a);
    }
}
