/*
 * Parses a Volley string response into the batting, bowling and fall-of-wickets lists held by
 * Team2SecondInningsFragment, then refreshes its three adapters. Each list is cleared first and
 * then gets a null header marker followed by one entry per JSON element, matching the adapters'
 * null-as-header view type. Parsing runs top to bottom, batting first, then bowling, then the
 * "comentry" element. It also sets the static teamName, teamKey and teamScore that the live
 * adapters show in their headers. On success and on JSONException alike, the adapters are notified
 * and the loading indicator is hidden.
 */
package app.match.ui;

import com.android.volley.Response;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

import app.model.entry.BattingEntry;
import app.model.entry.BowlingEntry;
import app.model.entry.FallOfWicketEntry;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreResponseHandler implements Response.Listener {

    public final Team2SecondInningsFragment fragment;

    public ScoreResponseHandler(Team2SecondInningsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to String, so this listener expects a string request.
        String serverResponse = (String) response;
        // The lists are cleared in place rather than replaced, so adapters holding these same
        // references see the new contents after notifyDataSetChanged.
        if (fragment.battingEntries.size() > 0) {
            fragment.battingEntries.clear();
        }
        if (fragment.bowlingEntries.size() > 0) {
            fragment.bowlingEntries.clear();
        }
        if (fragment.fallEntries.size() > 0) {
            fragment.fallEntries.clear();
        }
        try {
            JSONObject jobject = new JSONObject(serverResponse);

            //for batting
            JSONArray jArry = jobject.getJSONArray("bettingscore");
            // The null goes at index 0 so the adapter draws a header above the batters.
            fragment.battingEntries.add(null);
            for (int i = 0; i < jArry.length(); i++) {
                JSONObject jsonObject = (JSONObject) jArry.get(i);

                BattingEntry entry = new BattingEntry(jsonObject.getString("name"),
                        jsonObject.getString("player_key"),
                        jsonObject.getString("battingruns"),
                        jsonObject.getString("battingballs"),
                        jsonObject.getString("battingfours"),
                        jsonObject.getString("battingsixes"),
                        jsonObject.getString("battingstrike_rate"),
                        jsonObject.getString("batting_out"));
                fragment.battingEntries.add(entry);
            }

            //for bowling
            JSONArray jArry2 = jobject.getJSONArray("bowlingscore");
            // The same header marker for the bowling list.
            fragment.bowlingEntries.add(null);
            for (int i = 0; i < jArry2.length(); i++) {
                JSONObject jsonObject = (JSONObject) jArry2.get(i);

                // The arguments are passed in the order name, key, runs, wickets, maidens, overs,
                // economy, with an empty string as the last argument.
                BowlingEntry entry = new BowlingEntry(jsonObject.getString("name"),
                        jsonObject.getString("player_key"),
                        jsonObject.getString("bowlingrun"),
                        jsonObject.getString("bowlingwickets"),
                        jsonObject.getString("bowlingmaiden_overs"),
                        jsonObject.getString("bowlingover"),
                        jsonObject.getString("bowlingeconomy"),"");
                fragment.bowlingEntries.add(entry);
            }

            // Only the first element is read, and an empty array throws JSONException, which ends
            // in the catch below; it refreshes the adapters too.
            JSONArray jArry3 = jobject.getJSONArray("comentry");
            JSONObject jsonObject = jArry3.getJSONObject(0);
            fragment.fallEntries.add(null);
            String s;
            // The space in front makes the first token carry it; for example, "12-1|30-2" becomes
            // " 12-1|30-2", whose tokens are " 12-1" and "30-2", giving two entries.
            s = " " + jsonObject.getString("teamfallwicket");
            StringTokenizer st = new StringTokenizer(s, "|");
            ArrayList<String> tokens = new ArrayList<String>();
            while (st.hasMoreTokens()) {
                tokens.add(st.nextToken());
            }
            if (tokens.size() > 0) {

                // Every entry repeats the same team name, innings, score and key read from this
                // one element.
                for (String x : tokens) {
                    FallOfWicketEntry entry = new FallOfWicketEntry(x, jsonObject.getString("teamname"),
                            jsonObject.getString("teaminnings"),
                            jsonObject.getString("teamscore"),
                            jsonObject.getString("teamkey"));
                    fragment.fallEntries.add(entry);
                }
            } else {
                FallOfWicketEntry entry = new FallOfWicketEntry(jsonObject.getString("teamfallwicket"), jsonObject.getString("teamname"),
                        jsonObject.getString("teaminnings"),
                        jsonObject.getString("teamscore"),
                        jsonObject.getString("teamkey"));
                fragment.fallEntries.add(entry);
            }
            // These writes go to static fields, which the live adapters read in their headers.
            fragment.teamName = jsonObject.getString("teamname");
            // The key comes from the first element of tabTitles, not from this response.
            fragment.teamKey = Matches_Detail_Test_Activity.tabTitles.get(0);
            fragment.teamScore = jsonObject.getString("teamscore");

            // The adapters are notified only after all three lists and the header fields are set.
            fragment.battingAdapter.notifyDataSetChanged();
            fragment.bowlingAdapter.notifyDataSetChanged();
            fragment.fallAdapter.notifyDataSetChanged();

            Team2SecondInningsFragment.getLoadingIndicator(fragment).hide();

        } catch (JSONException e) {
            // If a later array fails, lists parsed before the failure keep their entries, and the
            // notifications below show that partial state.
            e.printStackTrace();
            fragment.battingAdapter.notifyDataSetChanged();
            fragment.bowlingAdapter.notifyDataSetChanged();
            fragment.fallAdapter.notifyDataSetChanged();
            // The indicator is hidden on the failure path as well, so loading ends either way.
            Team2SecondInningsFragment.getLoadingIndicator(fragment).hide();
        }
    }
}
