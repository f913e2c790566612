/*
 * Turns a failed match-info request into a long toast. The message is picked by testing the Volley
 * error's class in order: network, then server, then timeout. The fragment supplies the toast's
 * context. Nothing from the error itself, such as its message or status, reaches the user.
 */
package app.match.ui;

import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class MatchInfoErrorListener implements Response.ErrorListener {

    /**
     * Kept only so the toast can get the fragment's current activity when the error arrives.
     */
    public final MatchInfoFragment fragment;

    public MatchInfoErrorListener(MatchInfoFragment infoFragment) {
        fragment = infoFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // An error of any other type still shows a toast, but with empty text.
        String errorMessage = "";


        if (error instanceof NetworkError) {
            errorMessage = "Cannot connect to Internet...Please check your connection!";
        } else if (error instanceof ServerError) {
            errorMessage = "The server could not be found. Please try again after some time!!";
        } else if (error instanceof TimeoutError) {
            errorMessage = "Connection TimeOut! Please check your internet connection.";
        }

        // getActivity() supplies the toast context, so a failure that arrives after the fragment
        // has left its activity shows no toast.
        if (fragment.getActivity() == null) return;
        // The toast is created and shown on the thread Volley uses for delivery, which for a
        // standard queue is the main thread.
        Toast.makeText(fragment.getActivity(), "" + errorMessage, Toast.LENGTH_LONG).show();
    }
}
