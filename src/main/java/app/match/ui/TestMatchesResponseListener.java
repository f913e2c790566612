/*
 * Parses the Test matches reply into the fragment's list and puts a null header row before the
 * first match of each new date group. It clears matches and the static dates list, then reads each
 * object of the matchestest array into a TestMatch. Finally it hides the indicator and refreshes
 * the adapter. dates acts as the set of group keys already seen, so it and matches are cleared
 * together at the start of each reply.
 */
package app.match.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.TestMatch;

public class TestMatchesResponseListener implements Response.Listener {

        public final TestMatchesFragment fragment;

        public TestMatchesResponseListener(TestMatchesFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onResponse(Object o) {
                String response = (String) o;
                if (fragment.matches != null && fragment.matches.size() > 0) {
                        fragment.matches.clear();
                }
                // dates is cleared on every reply so the headers are rebuilt from scratch; it must
                // already exist, and onViewCreated makes sure of that.
                TestMatchesFragment.dates.clear();
                try {
                        // If the reply is not a JSON object, lacks matchestest or holds an empty
                        // array, no rows are added and the list ends up empty.
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("matchestest")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("matchestest");
                                if (jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                                // getString throws when a field is missing, which
                                                // ends the loop in the catch; entries added before
                                                // that stay in the list.
                                                String match_name = jsonObject1.getString("match_name");
                                                String stadium = jsonObject1.getString("stadium");
                                                String date = jsonObject1.getString("date");
                                                String team1 = jsonObject1.getString("team1");
                                                String team2 = jsonObject1.getString("team2");
                                                String result = jsonObject1.getString("result");
                                                String url1 = jsonObject1.getString("url1");
                                                String url2 = jsonObject1.getString("url2");
                                                Integer present = 0;
                                                // The grouping key is the date up to its last comma,
                                                // e.g. "x, y, z" gives "x, y"; a date without a comma
                                                // is its own key.
                                                String temp = date.contains(",") ? date.substring(0, date.lastIndexOf(",")) : date;
                                                // This is a linear scan, so each entry costs one
                                                // pass over the keys seen so far.
                                                for (String dateTemp : TestMatchesFragment.dates) {
                                                        if (dateTemp.equals(temp)) {
                                                                present = 1;
                                                        }
                                                }
                                                // a null entry precedes the first match of each new date
                                                if (TestMatchesFragment.dates.isEmpty()) {
                                                        fragment.matches.add(null);
                                                        TestMatchesFragment.dates.add(temp);
                                                } else if (present == 0) {
                                                        fragment.matches.add(null);
                                                        TestMatchesFragment.dates.add(temp);
                                                }
                                                TestMatch match = new TestMatch(match_name, stadium,
                                                        date, team1, team2, result, url1, url2);
                                                fragment.matches.add(match);
                                        }
                                        // Inside this branch the refresh runs only when rows
                                        // exist; the code after the try refreshes again in every
                                        // case.
                                        TestMatchesFragment.getLoadingIndicator(fragment).hide();
                                        if (fragment.matches.size() > 0) {
                                                fragment.adapter.notifyDataSetChanged();
                                        }
                                }
                        }
                } catch (JSONException e) {
                        // Rows parsed before the bad entry remain in the list and are shown by the
                        // refresh below.
                        e.printStackTrace();
                        TestMatchesFragment.getLoadingIndicator(fragment).hide();
                }
                // Whatever the reply held, the indicator goes and the rows parsed are shown.
                TestMatchesFragment.getLoadingIndicator(fragment).hide();
                fragment.adapter.notifyDataSetChanged();

        }
}
