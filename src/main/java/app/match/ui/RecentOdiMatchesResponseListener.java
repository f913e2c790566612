/*
 * Volley success callback for the ODI request. It reads the reply as a JSON string and empties the
 * fragment's shared list in place. Each parsed entry is appended as a new model, and at the end
 * the indicator is hidden and the adapter redrawn. Every change goes through fragment.matches,
 * because that exact list object is the adapter's data.
 */
package app.match.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.SeriesMatch;

/**
 * Fills RecentOdiMatchesFragment's list from the "matchesodi" array, keeping one SeriesMatch per entry
 * in response order.
 */
public class RecentOdiMatchesResponseListener implements Response.Listener {

        public final RecentOdiMatchesFragment fragment;

        public RecentOdiMatchesResponseListener(RecentOdiMatchesFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onResponse(Object o) {
                // The request is a StringRequest, so Volley delivers the body as a String and this
                // cast holds for it.
                String response = (String) o;
                // The null check covers a list that does not exist yet. Clearing happens before
                // parsing, so a parse failure leaves a partly filled list.
                if (fragment.matches != null && fragment.matches.size() > 0) {
                        fragment.matches.clear();
                }
                try {
                        // A body that is not a JSON object throws JSONException here. Control goes
                        // to the catch with the list already emptied, so the screen shows no rows.
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing key or an empty array adds nothing.
                        if (jsonObject.has("matchesodi")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("matchesodi");
                                if (jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                                // Each getString throws JSONException when its key
                                                // is absent. For example, with three entries where
                                                // the second lacks "stadium", the first is added,
                                                // the second throws, and the third is never read:
                                                // one row is shown.
                                                String key = jsonObject1.getString("key");
                                                String match_name = jsonObject1.getString("match_name");
                                                String stadium = jsonObject1.getString("stadium");
                                                String date = jsonObject1.getString("date");
                                                String team1 = jsonObject1.getString("team1");
                                                String team2 = jsonObject1.getString("team2");
                                                String result = jsonObject1.getString("result");
                                                String url1 = jsonObject1.getString("url1");
                                                String url2 = jsonObject1.getString("url2");
                                                // Argument order follows the SeriesMatch
                                                // constructor, which stores key as matchKey and url1
                                                // and url2 as team1Flag and team2Flag.
                                                SeriesMatch match = new SeriesMatch(key, match_name, stadium,
                                                        date, team1, team2, result, url1, url2);
                                                fragment.matches.add(match);
                                        }
                                        if (fragment.matches.size() > 0) {
                                                fragment.adapter.notifyDataSetChanged();
                                        }
                                        RecentOdiMatchesFragment.getLoadingIndicator(fragment).hide();
                                }
                        }
                } catch (JSONException e) {
                        // A malformed entry ends parsing here; matches added before it remain.
                        e.printStackTrace();
                        RecentOdiMatchesFragment.getLoadingIndicator(fragment).hide();
                }
                // Whatever the reply held, the indicator goes and the rows parsed are shown.
                RecentOdiMatchesFragment.getLoadingIndicator(fragment).hide();
                fragment.adapter.notifyDataSetChanged();
        }
}
