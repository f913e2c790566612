/*
 * On any failure of the ranking request it first checks that the fragment still has an activity,
 * because the toast needs that context. If there is none it returns silently. The error's type and
 * details are never used.
 */
package app.match.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the team ranking request; shows a long toast with the fixed text "error".
 */
public class TeamsErrorListener implements Response.ErrorListener {

        public final TeamRankingFragment fragment;

        public TeamsErrorListener(TeamRankingFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
                if (fragment.getActivity() == null) return;
                Toast.makeText(fragment.getActivity(),"error",Toast.LENGTH_LONG).show();
        }
}
