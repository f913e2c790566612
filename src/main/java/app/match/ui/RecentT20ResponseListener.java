/*
 * Volley success callback for the T20 request. It clears the fragment's shared items list in place
 * and appends one model per parsed entry. It then hides the loader and asks the adapter to redraw.
 * Everything it changes is a public field of RecentT20Fragment, reached directly or through
 * getLoader.
 */
package app.match.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ScheduledMatch;

/**
 * Fills RecentT20Fragment's items from the "matchest20" array, keeping one ScheduledMatch per entry in
 * response order.
 */
public class RecentT20ResponseListener implements Response.Listener {

        public final RecentT20Fragment fragment;

        public RecentT20ResponseListener(RecentT20Fragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onResponse(Object o) {
                // The request is a StringRequest, so the delivered body is a String and the cast
                // holds.
                String response = (String) o;
                // The null check covers a list that does not exist yet. Clearing happens before
                // parsing, so a failure leaves a partial list.
                if (fragment.items != null && fragment.items.size() > 0) {
                        fragment.items.clear();
                }
                try {
                        // A body that is not a JSON object throws here, after the list was
                        // cleared, so the screen ends empty.
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing key or an empty array adds nothing.
                        if (jsonObject.has("matchest20")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("matchest20");
                                if (jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                                // A missing key makes getString throw and stops the
                                                // loop. For example, with four entries where the
                                                // third lacks "url2", two ScheduledMatch rows are
                                                // added and both are shown by the final redraw.
                                                String key = jsonObject1.getString("key");
                                                String match_name = jsonObject1.getString("match_name");
                                                String stadium = jsonObject1.getString("stadium");
                                                String date = jsonObject1.getString("date");
                                                String team1= jsonObject1.getString("team1");
                                                String team2 = jsonObject1.getString("team2");
                                                // The model's result field comes from the "result"
                                                // key.
                                                String winner = jsonObject1.getString("result");
                                                String url1= jsonObject1.getString("url1");
                                                String url2= jsonObject1.getString("url2");
                                                // ScheduledMatch stores key as matchKey and url1 and
                                                // url2 as team1Flag and team2Flag. The remaining
                                                // arguments fill fields of the same meaning, in this
                                                // order.
                                                ScheduledMatch match = new ScheduledMatch(key,match_name,
                                                        stadium,date,team1,team2,winner,url1,url2);
                                                fragment.items.add(match);
                                        }
                                        RecentT20Fragment.getLoader(fragment).hide();
                                        if (fragment.items.size() > 0) {
                                                fragment.adapter.notifyDataSetChanged();
                                        }
                                }
                        }
                } catch (JSONException e) {
                        e.printStackTrace();
                        RecentT20Fragment.getLoader(fragment).hide();
                }
                // Whatever the reply held, the loader goes and the rows parsed are shown.
                RecentT20Fragment.getLoader(fragment).hide();
                fragment.adapter.notifyDataSetChanged();

        }
}
