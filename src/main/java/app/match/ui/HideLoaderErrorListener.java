package app.match.ui;

public class HideLoaderErrorListener implements c.a.b.t.a_2 {

    public final TeamScorecardFragment fragment;

    public HideLoaderErrorListener(TeamScorecardFragment scorecardFragment) {
        fragment = scorecardFragment;
    }

    /**
     * Any request error only hides the loader, and the lists keep their current rows.
     */
    @Override
    public void a(c.a.b.x volleyError) {
        TeamScorecardFragment.getLoader(fragment).hide();
    }

}
