package app.match.ui;

public class Team2SecondInningsErrorListener implements c.a.b.t.a_2 {

    public final Team2SecondInningsFragment fragment;

    public Team2SecondInningsErrorListener(Team2SecondInningsFragment fragment) {
        this.fragment = fragment;

    }


    /**
     * Any error only hides the spinner; the lists keep their previous contents.
     */
    @Override
    public void a(c.a.b.x error) {
        Team2SecondInningsFragment.getLoadingIndicator(fragment).hide();
    }
}
