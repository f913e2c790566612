package app.callbacks;

import c.c.b.a.a.g_2;

import velsario.cricketliveline.cricketscore.Activity.Home;

public class HomeAdCallback extends c.c.b.a.a.a_2 {

    public final Home activity;

    public HomeAdCallback(final Home activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        g_2 fullscreenAd = Home.getFullscreenAd(activity);
        c.c.b.a.a.c_2 adRequest = c.a.a.a.a_2.a();
        fullscreenAd.a_5.a(adRequest.a);
    }
}
