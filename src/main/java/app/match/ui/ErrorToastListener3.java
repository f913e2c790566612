package app.match.ui;

import android.widget.Toast;

public class ErrorToastListener3 implements c.a.b.t.a_2 {

    public final MatchInfoFragment fragment;

    public ErrorToastListener3(MatchInfoFragment infoFragment) {
        fragment = infoFragment;
    }

    @Override
    public void a(c.a.b.x error) {

        // An error of any other type still shows a toast, but with empty text.
        String errorMessage = "";


        if (error instanceof c.a.b.l) {
            errorMessage = "Cannot connect to Internet...Please check your connection!";
        } else if (error instanceof c.a.b.v) {
            errorMessage = "The server could not be found. Please try again after some time!!";
        } else if (error instanceof c.a.b.w) {
            errorMessage = "Connection TimeOut! Please check your internet connection.";
        }

        // The fragment must still be attached, because getActivity() supplies the toast context.
        Toast.makeText(fragment.getActivity(), "" + errorMessage, Toast.LENGTH_LONG).show();
    }
}
