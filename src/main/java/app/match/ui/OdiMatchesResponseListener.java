/*
 * Parses the ODI matches reply into the fragment's matches list, putting a null header row before
 * the first match of each new day. It clears matches and the static uniqueDates, reads the
 * "matchesodi" array and turns each entry into an OdiMatch, adding a null first when its day key
 * is unseen. The spinner is hidden and the adapter refreshed at the end whether parsing finished,
 * failed partway or found no array.
 */
package app.match.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.OdiMatch;

public class OdiMatchesResponseListener implements Response.Listener<String> {
    public final OdiMatchesFragment fragment;

    public OdiMatchesResponseListener(OdiMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.matches != null) {
            if (fragment.matches.size() > 0) {
                fragment.matches.clear();
            }
        }
        // This is cleared along with matches; otherwise days seen in an earlier reply would
        // suppress their header rows this time.
        OdiMatchesFragment.uniqueDates.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("matchesodi")) {
                JSONArray jsonArray = jsonObject.getJSONArray("matchesodi");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject teamObject = jsonArray.getJSONObject(i);
                        // Any missing field throws JSONException and ends the loop, while matches
                        // added before it stay in the list.
                        String match_name = teamObject.getString("match_name");
                        String stadium = teamObject.getString("stadium");
                        String date = teamObject.getString("date");
                        String team1 = teamObject.getString("team1");
                        String team2 = teamObject.getString("team2");
                        String result = teamObject.getString("result");
                        String url1 = teamObject.getString("url1");
                        String url2 = teamObject.getString("url2");
                        Integer found = 0;
                        // The day key is everything before the last comma; a date with no comma is
                        // its own key.
                        String dateDay = date.contains(",") ? date.substring(0, date.lastIndexOf(",")) : date;
                        for (String s : OdiMatchesFragment.uniqueDates) {
                            if (s.equals(dateDay)) {
                                found = 1;
                            }
                        }
                        // An empty uniqueDates leaves found at 0, so a null goes in exactly when
                        // the key is new. Example: keys "Mon 1", "Mon 1" and "Tue 2" for matches
                        // A, B and C give the rows null, A, B, null, C.
                        if (OdiMatchesFragment.uniqueDates.isEmpty()) {
                            fragment.matches.add(null);
                            OdiMatchesFragment.uniqueDates.add(dateDay);
                        } else if (found == 0) {
                            fragment.matches.add(null);
                            OdiMatchesFragment.uniqueDates.add(dateDay);
                        }
                        OdiMatch teamObject1 = new OdiMatch(match_name, stadium, date, team1, team2, result, url1, url2);
                        fragment.matches.add(teamObject1);
                    }
                    if (fragment.matches.size() > 0) {
                        fragment.matchesAdapter.notifyDataSetChanged();
                    }
                    OdiMatchesFragment.getLoadingIndicator(fragment).hide();


                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            OdiMatchesFragment.getLoadingIndicator(fragment).hide();
        }
        // Whatever the reply held, the spinner goes and the rows parsed are shown.
        OdiMatchesFragment.getLoadingIndicator(fragment).hide();
        fragment.matchesAdapter.notifyDataSetChanged();

    }
}
