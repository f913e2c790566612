/*
 * Volley success callback that turns a JSON string response into Season rows for
 * AllRoundersRankingFragment. It clears the fragment's shared list, appends one Season per array
 * element, and notifies the adapter. If the fragment is still attached, it then highlights the ODI
 * tab and filters the adapter to it. It reads the fragment's public seasons and adapter fields, so
 * the fragment's view must already exist.
 */
package app.match.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Season;

/**
 * Fills fragment.seasons from the "betting_record" array, then shows the ODI tab.
 */
public class AllRoundersResponseListener implements Response.Listener {

        public final AllRoundersRankingFragment fragment;

        public AllRoundersResponseListener(AllRoundersRankingFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onResponse(Object o) {
                // The cast expects a String response. Any other type throws ClassCastException
                // before the list is touched, and the JSONException handler does not catch that.
                String response = (String) o;
                // Cleared in place because the adapter holds a reference to this same list.
                if (fragment.seasons.size() > 0) {
                        fragment.seasons.clear();
                }
                try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing key throws JSONException, which skips the tab selection.
                        // Entries added before it stay in the list and are redrawn.
                        JSONArray jsonArray = jsonObject.getJSONArray("betting_record");
                        for (int j = 0; j < jsonArray.length(); j++) {
                                // Each element needs all seven keys. getString throws at the first
                                // missing one, which ends the loop and keeps the rows already
                                // added.
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                String stats = jsonObject1.getString("stats");
                                String player = jsonObject1.getString("player");
                                String points = jsonObject1.getString("points");
                                String rating = jsonObject1.getString("rating");
                                String rankname = jsonObject1.getString("rankname");
                                String rank = jsonObject1.getString("rank");
                                String name = jsonObject1.getString("name");
                                Season season = new Season(stats, player, points, rating, rankname, rank, name);
                                fragment.seasons.add(season);
                        }
                        fragment.adapter.notifyDataSetChanged();
                        // The adapter has already been notified, so a detached fragment still gets
                        // its list refreshed but no tab change or filter.
                        if (fragment.getActivity() == null) return;
                        // Every load that finds the fragment in its activity ends on the ODI tab
                        // with the filter applied, so ODI is the default view.
                        AllRoundersRankingFragment.selectTab(fragment, "odi");
                        fragment.adapter.getFilter().filter("odi");
                } catch (JSONException e) {
                        e.printStackTrace();
                        fragment.adapter.notifyDataSetChanged();
                }
        }
}
