/*
 * Refills Team2FirstInningsFragment's batting, bowling and fall-of-wicket lists from one scorecard
 * reply. It clears all three, then reads "bettingscore", "bowlingscore" and the first "comentry"
 * object in that order, each list starting with a null header row. On success it records the team
 * name, score and key in the fragment's statics and hides the spinner. On a JSONException the rows
 * parsed so far stay, the adapters are refreshed anyway and the spinner is hidden.
 */
package app.match.ui;

import com.android.volley.Response;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.entry.BattingEntry;
import app.model.entry.BowlingEntry;
import app.model.entry.FallOfWicketEntry;

public class Team2FirstInningsResponseListener implements Response.Listener<String> {
    public final Team2FirstInningsFragment fragment;

    public Team2FirstInningsResponseListener(Team2FirstInningsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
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
            JSONObject commentaryObject = new JSONObject(response);
            // battingscore
            JSONArray batting = commentaryObject.getJSONArray("bettingscore");
            fragment.battingEntries.add(null);
            for (int i = 0; i < batting.length(); i++) {
                // Each element must be a JSON object. Every field is read with getString, so one
                // absent field ends the parse with the rows so far kept.
                JSONObject jsonObject = (JSONObject) batting.get(i);
                BattingEntry teamBatEntry = new BattingEntry(jsonObject.getString("name"), jsonObject.getString("player_key"), jsonObject.getString("battingruns"), jsonObject.getString("battingballs"), jsonObject.getString("battingfours"), jsonObject.getString("battingsixes"), jsonObject.getString("battingstrike_rate"), jsonObject.getString("batting_out"));
                fragment.battingEntries.add(teamBatEntry);
            }
            JSONArray bowling = commentaryObject.getJSONArray("bowlingscore");
            fragment.bowlingEntries.add(null);
            for (int i = 0; i < bowling.length(); i++) {
                JSONObject jsonObject = (JSONObject) bowling.get(i);
                BowlingEntry teamBowlingEntry = new BowlingEntry(jsonObject.getString("name"), jsonObject.getString("player_key"), jsonObject.getString("bowlingrun"), jsonObject.getString("bowlingwickets"), jsonObject.getString("bowlingmaiden_overs"), jsonObject.getString("bowlingover"), jsonObject.getString("bowlingeconomy"), "");
                fragment.bowlingEntries.add(teamBowlingEntry);
            }
            JSONArray score = commentaryObject.getJSONArray("comentry");
            // An empty comentry array throws here. Batting and bowling rows already added stay in
            // the lists, and the catch below refreshes the adapters.
            JSONObject jobject = score.getJSONObject(0);
            fragment.fallEntries.add(null);
            // Prefixing a space means an empty value still yields one token, " ". Example: "a|b"
            // splits into " a" and "b"; only the first piece carries the space, and empty pieces
            // between adjacent bars are dropped.
            StringTokenizer tokenizer = new StringTokenizer(" " + jobject.getString("teamfallwicket"), "|");
            ArrayList<String> fallWickets = new ArrayList<>();
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                fallWickets.add(token);
            }
            if (fallWickets.size() > 0) {
                for (String fallOfWicket : fallWickets) {
                    // Each fall row carries the same team name, innings, score and key from the
                    // single comentry object read above.
                    FallOfWicketEntry teamfallOfWicketEntry = new FallOfWicketEntry(fallOfWicket, jobject.getString("teamname"), jobject.getString("teaminnings"), jobject.getString("teamscore"), jobject.getString("teamkey"));
                    fragment.fallEntries.add(teamfallOfWicketEntry);
                }
            } else {
                FallOfWicketEntry teamFallOfWicketEntry = new FallOfWicketEntry(jobject.getString("teamfallwicket"), jobject.getString("teamname"), jobject.getString("teaminnings"), jobject.getString("teamscore"), jobject.getString("teamkey"));
                fragment.fallEntries.add(teamFallOfWicketEntry);
            }
            // These are set only after every list parsed. teamKey comes from the first tab title,
            // not from the reply.
            Team2FirstInningsFragment.teamName = jobject.getString("teamname");
            Team2FirstInningsFragment.teamKey = Matches_Detail_Activity.tabTitles.get(0);
            Team2FirstInningsFragment.teamScore = jobject.getString("teamscore");
            // Notification waits until all three lists are filled, and the spinner is hidden last.
            fragment.battingAdapter.notifyDataSetChanged();
            fragment.bowlingAdapter.notifyDataSetChanged();
            fragment.fallAdapter.notifyDataSetChanged();
            Team2FirstInningsFragment.getLoadingIndicator(fragment).hide();


        } catch (JSONException e) {
            e.printStackTrace();
            // The adapters are refreshed here as well, so any rows added before the exception
            // become visible.
            fragment.battingAdapter.notifyDataSetChanged();
            fragment.bowlingAdapter.notifyDataSetChanged();
            fragment.fallAdapter.notifyDataSetChanged();

            Team2FirstInningsFragment.getLoadingIndicator(fragment).hide();
        }


    }
}
