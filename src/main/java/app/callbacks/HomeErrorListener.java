package app.callbacks;

import velsario.cricketliveline.cricketscore.Activity.Home;

public class HomeErrorListener implements c.a.b.t.a_2 {

    public HomeErrorListener(Home home) {
    }

    @Override
    public void a(c.a.b.x error) {

    }
}
