package app.match.ui;

public class T20ErrorListener implements c.a.b.t.a_2 {
    public final T20Fragment2 fragment;

    public T20ErrorListener(T20Fragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * On any request failure only the loader is hidden.
     */
    @Override
    public void a(c.a.b.x error) {
        T20Fragment2.getLoader(fragment).hide();
    }
}
