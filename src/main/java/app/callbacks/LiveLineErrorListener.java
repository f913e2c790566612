package app.callbacks;

import velsario.cricketliveline.cricketscore.Activity.Live_Line_Activity;

public class LiveLineErrorListener implements c.a.b.t.a_2 {
    public final Live_Line_Activity activity;

    public LiveLineErrorListener(Live_Line_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.x error) {
        Live_Line_Activity.getLoader(activity).hide();
    }
}
