package app.match.ui;

public class OdiMatchesErrorListener implements c.a.b.t.a_2 {

    public final OdiMatchesFragment fragment;

    public OdiMatchesErrorListener(OdiMatchesFragment fragment) {
        this.fragment = fragment;

    }


    /**
     * Any error only hides the spinner; the list keeps its previous contents.
     */
    @Override
    public void a(c.a.b.x error) {
        OdiMatchesFragment.getLoadingIndicator(fragment).hide();
    }
}
