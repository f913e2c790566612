/*
 * Volley success callback for the team ranking request. It parses the string reply into
 * RankedPlayer rows appended to the fragment's shared bettingRecords list and redraws the adapter.
 * It then narrows the screen to ODI through selectTab and the adapter's filter. The list and
 * adapter are public fields of TeamRankingFragment, changed here directly.
 */
package app.match.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.RankedPlayer;

/**
 * Fills fragment.bettingRecords from the "betting_record" array, then shows the ODI tab.
 */
public class TeamsResponseListener implements Response.Listener {

        public final TeamRankingFragment fragment;

        public TeamsResponseListener(TeamRankingFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onResponse(Object o) {
                // The reply comes from a request that delivers a String, so this cast holds.
                String response = (String) o;
                // Cleared in place because the adapter holds a reference to this same list.
                if (fragment.bettingRecords.size() > 0) {
                        fragment.bettingRecords.clear();
                }
                try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing key throws JSONException, which skips the tab selection
                        // below. Entries added before it stay in the list and are redrawn.
                        JSONArray jsonArray = jsonObject.getJSONArray("betting_record");
                        // There is no has() check and no empty-array guard. An empty array loops
                        // zero times, leaves the list empty, and still ends on the ODI tab.
                        for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                String stats = jsonObject1.getString("stats");
                                String player = jsonObject1.getString("player");
                                String points = jsonObject1.getString("points");
                                String rating = jsonObject1.getString("rating");
                                String rankname = jsonObject1.getString("rankname");
                                String rank = jsonObject1.getString("rank");
                                String url = jsonObject1.getString("url");
                                // RankedPlayer stores player as displayName, rankname as name and
                                // url as imageUrl. The stats argument is accepted but not stored.
                                RankedPlayer bettingRecord = new RankedPlayer(
                                        stats, player, points, rating, rankname, rank, url);
                                fragment.bettingRecords.add(bettingRecord);
                        }
                        fragment.adapter.notifyDataSetChanged();
                        // A reply that arrives after the fragment has left its activity still
                        // updates the list but skips the tab selection and filtering.
                        if (fragment.getActivity() == null) return;
                        // Every load that finds the fragment in its activity ends on the ODI tab
                        // with the filter applied, so ODI is the default view.
                        TeamRankingFragment.selectTab(fragment, "odi");
                        fragment.adapter.createFilter().filter("odi");
                } catch (JSONException e) {
                        e.printStackTrace();
                        // Redraws whatever rows were parsed before the failure. When the body was
                        // not a JSON object at all, that is none.
                        fragment.adapter.notifyDataSetChanged();
                }
        }
}
