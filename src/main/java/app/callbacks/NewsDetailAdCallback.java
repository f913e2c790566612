package app.callbacks;

import c.c.b.a.a.g_2;

import velsario.cricketliveline.cricketscore.Activity.NewsDetailActivity;

public class NewsDetailAdCallback extends c.c.b.a.a.a_2 {

    public final NewsDetailActivity activity;

    public NewsDetailAdCallback(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        g_2 fullscreenAd = NewsDetailActivity.getFullscreenAd(activity);
        c.c.b.a.a.c_2 adRequest = c.a.a.a.a_2.a();
        fullscreenAd.a_5.a(adRequest.a);
    }
}
