package app.match.ui;

public class Team2FirstInningsErrorListener implements c.a.b.t.a_2 {

    public final Team2FirstInningsFragment fragment;

    public Team2FirstInningsErrorListener(Team2FirstInningsFragment fragment) {
        this.fragment = fragment;

    }


    /**
     * Any error only hides the spinner; the lists keep their previous contents.
     */
    @Override
    public void a(c.a.b.x error) {
       Team2FirstInningsFragment.getLoadingIndicator(fragment).hide();
    }
}
