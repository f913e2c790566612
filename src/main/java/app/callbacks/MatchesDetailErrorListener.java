package app.callbacks;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

public class MatchesDetailErrorListener implements c.a.b.t.a_2 {

    public MatchesDetailErrorListener(final Matches_Detail_Test_Activity activity) {
    }

    @Override
    public void a(final c.a.b.x error) {
    }
}
