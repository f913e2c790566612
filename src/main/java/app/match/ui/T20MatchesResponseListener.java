/*
 * Parses the T20 matches reply into T20Fragment's matches list, putting a null header row before
 * the first match of each new day. It empties matches and the static dates, reads the "matchest20"
 * array and turns each entry into a CommentaryItem, adding a null first when its day key is
 * unseen. The spinner is hidden and fragment.adapter refreshed at the end whether parsing
 * finished, failed partway or found no array.
 */
package app.match.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CommentaryItem;

public class T20MatchesResponseListener implements Response.Listener<String> {
    public final T20Fragment fragment;

    public T20MatchesResponseListener(T20Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // The null check only guards the clear. The adds below use matches directly, so the
        // fragment must have created the list before a reply arrives.
        if (fragment.matches != null) {
            if (fragment.matches.size() > 0) {
                fragment.matches.clear();
            }
        }
        // dates holds day keys. It is static, so it is shared by every instance and cleared on
        // each response.
        T20Fragment.dates.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("matchest20")) {
                JSONArray jsonArray = jsonObject.getJSONArray("matchest20");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject teamObject = jsonArray.getJSONObject(i);
                        // getString throws JSONException for any absent field, which ends the
                        // loop; rows added earlier stay in the list.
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
                        for (String s : T20Fragment.dates) {
                            if (s.equals(dateDay)) {
                                found = 1;
                            }
                        }
                        // An empty dates leaves found at 0, so a null goes in exactly when the key
                        // is new. Example: "Sat, 5 Mar, 14:00" and "Sat, 5 Mar, 19:00" both key to
                        // "Sat, 5 Mar", so matches A and B share one header, giving null, A, B.
                        if (T20Fragment.dates.isEmpty()) {
                            fragment.matches.add(null);
                            T20Fragment.dates.add(dateDay);
                        } else if (found == 0) {
                            fragment.matches.add(null);
                            T20Fragment.dates.add(dateDay);
                        }
                        CommentaryItem teamObject1 = new CommentaryItem(match_name, stadium, date, team1, team2, result, url1, url2);
                        fragment.matches.add(teamObject1);
                    }
                    // Here the spinner is hidden before the adapter is notified; the closing lines
                    // hide and notify again in every case.
                    T20Fragment.getLoadingIndicator(fragment).hide();
                    if (fragment.matches.size() > 0) {
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            T20Fragment.getLoadingIndicator(fragment).hide();
        }
        // Whatever the reply held, the spinner goes and the rows parsed are shown.
        T20Fragment.getLoadingIndicator(fragment).hide();
        fragment.adapter.notifyDataSetChanged();

    }
}
