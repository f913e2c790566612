package app.callbacks;

import android.view.View;

import velsario.cricketliveline.cricketscore.Activity.NewsActivity;

public class NewsErrorListener implements c.a.b.t.a_2 {

    public final NewsActivity activity;

    public NewsErrorListener(final NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.b.x error) {
        NewsActivity.getLoadingIndicator(activity).hide();
        if (error instanceof c.a.b.l
                || error instanceof c.a.b.v) {
            // no message is shown
        } else if (error instanceof c.a.b.w) {
            // no message is shown
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
