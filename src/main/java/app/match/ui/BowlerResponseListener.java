/*
 * Success callback that parses the ranking response into PlayerStats rows for
 * BowlersRankingFragment. It writes into the fragment's public seasons list and refreshes
 * seasonsAdapter, which holds that same list.
 */
package app.match.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.match.model.PlayerStats;

/**
 * Fills the fragment's seasons list from the "betting_record" array. The list is cleared first, so
 * repeated responses do not stack.
 */
public class BowlerResponseListener implements Response.Listener {
    public final BowlersRankingFragment fragment;

    public BowlerResponseListener(BowlersRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public void onResponse( Object obj) {
        if (this.fragment.seasons.size() > 0) {
            this.fragment.seasons.clear();
        }
        try {
            // The response object is cast to String and parsed as a JSONObject. A response that is
            // not a String throws ClassCastException, which the handler below does not catch.
            JSONArray jSONArray = new JSONObject( (String) obj).getJSONArray("betting_record");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Each element needs all seven string keys. The first missing key throws and stops
                // parsing at that row.
                this.fragment.seasons.add(new PlayerStats(jSONObject.getString("stats"), jSONObject.getString("player"), jSONObject.getString("points"),  jSONObject.getString("rating"), jSONObject.getString("rankname"), jSONObject.getString("rank"), jSONObject.getString("name")));
            }
            // After filling, the adapter is notified and the "odi" tab and filter are applied. On a
            // JSON error the rows parsed before it stay in the list and are redrawn.
            this.fragment.seasonsAdapter.notifyDataSetChanged();
            // Detached fragments stop here because selectTab calls getActivity() to load the
            // highlight drawable.
            if (this.fragment.getActivity() == null) return;
            BowlersRankingFragment.selectTabFor(this.fragment, "odi");
            this.fragment.seasonsAdapter.getFilter().filter("odi");
        } catch (JSONException e) {
            e.printStackTrace();
            this.fragment.seasonsAdapter.notifyDataSetChanged();
        }
    }
}
