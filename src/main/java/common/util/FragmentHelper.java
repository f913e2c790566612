/*
 * Static helpers shared by the list fragments: preparing a loader together with its empty data
 * list, sending a Volley request, and coloring text. Each one that needs a context takes it from
 * the fragment's activity.
 */
package common.util;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class FragmentHelper {

    /**
     * Sets the loader's indicator style and returns a new empty list for the fragment's adapter.
     */
    public static <T> ArrayList<T> setupIndicator(AVLoadingIndicatorView v, String name) {
        v.setIndicator(name);
        return new ArrayList<>();
    }

    public static void addToRequestQueue(Fragment f, Request<?> r) {
        // Each call builds and starts a new request queue from the fragment's activity and then
        // adds r. The fragment must be attached when this runs.
        Volley.newRequestQueue(f.getActivity()).add(r);
    }

    public static void setTextColor(Fragment f, int colorRes, TextView v) {
        v.setTextColor(ContextCompat.getColor(f.getActivity(), colorRes));
    }
}
