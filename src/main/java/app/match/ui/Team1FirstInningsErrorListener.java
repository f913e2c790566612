package app.match.ui;

public class Team1FirstInningsErrorListener implements c.a.b.t.a_2 {

    public final Team1FirstInningsFragment fragment;

    public Team1FirstInningsErrorListener(Team1FirstInningsFragment fragment) {
        this.fragment = fragment;

    }


    /**
     * Any error only hides the spinner; the lists keep their previous contents.
     */
    @Override
    public void a(c.a.b.x error) {
       Team1FirstInningsFragment.getLoadingIndicator(fragment).hide();
    }
}
