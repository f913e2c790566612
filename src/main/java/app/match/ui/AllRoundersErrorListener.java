/*
 * Volley error callback for AllRoundersRankingFragment's request. The VolleyError is not read or
 * logged, and nothing is retried.
 */
package app.match.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the ranking details request; shows a long toast with the fixed text "error".
 */
public class AllRoundersErrorListener implements Response.ErrorListener {

        public final AllRoundersRankingFragment fragment;

        public AllRoundersErrorListener(AllRoundersRankingFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
                // A response can arrive after the fragment has left its activity, and a toast
                // needs a Context, so the method returns quietly in that case.
                if (fragment.getActivity() == null) return;
                Toast.makeText(fragment.getActivity(),"error",Toast.LENGTH_LONG).show();
        }
}
