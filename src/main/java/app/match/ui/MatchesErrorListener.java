package app.match.ui;

public class MatchesErrorListener implements c.a.b.t.a_2 {
    public final MatchesFragment owner;

    public MatchesErrorListener(MatchesFragment owner) {
        this.owner = owner;
    }

    /**
     * On any request failure only the loader is hidden, and existing rows stay.
     */
    @Override
    public void a(c.a.b.x error) {
        MatchesFragment.getLoader(owner).hide();
    }
}
