package app.callbacks;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

public class MatchDetailErrorListener implements c.a.b.t.a_2 {

    public MatchDetailErrorListener(Matches_Detail_Activity activity) {
    }

    @Override
    public void a(c.a.b.x error) {

    }
}
