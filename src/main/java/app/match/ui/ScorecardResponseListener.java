/*
 * Parses one innings' scorecard JSON into the TeamScorecardFragment's batting, bowling and
 * fall-of-wickets lists, then refreshes their adapters and hides the loader. Each list is emptied
 * first, then gets a null first row before its entries. On a JSONException partway through, the
 * lists keep whatever was already added. The adapters are still refreshed and the loader hidden,
 * so a partial table is shown instead of a spinner.
 */
package app.match.ui;

import com.android.volley.Response;

import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;
import app.match.model.scorecard.Team1BattingEntry;
import app.match.model.scorecard.Team1BowlingEntry;
import app.match.model.scorecard.Team1FallOfWicketEntry;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScorecardResponseListener implements Response.Listener {

    public final TeamScorecardFragment fragment;

    public ScorecardResponseListener(TeamScorecardFragment scorecardFragment) {
        fragment = scorecardFragment;
    }

    @Override
    public void onResponse(final Object response) {

        // The cast holds because ScorecardRequest extends StringRequest.
        String json = (String) response;

        // Clearing first stops a repeated response, e.g. after onResume runs again, from appending
        // a second copy of every row.
        if(fragment.battingList.size() > 0)
        {
            fragment.battingList.clear();
        }

        if(fragment.bowlingList.size() > 0)
        {
            fragment.bowlingList.clear();
        }

        if(fragment.fallOfWicketsList.size() > 0)
        {
            fragment.fallOfWicketsList.clear();
        }

        try {
            JSONObject jsonObj;
            jsonObj = new JSONObject(json);


            // Batting rows are read from the "bettingscore" key. If it is absent, getJSONArray
            // throws before any null row is added, and all three lists stay empty.
            JSONArray arr2 = jsonObj.getJSONArray("bettingscore");

            //add an empty first row
            fragment.battingList.add(null);

            for (int i = 0; i < arr2.length(); i++) {
                // Each row must carry all eight listed fields. One missing field throws and ends
                // parsing, with the earlier rows kept.
                JSONObject battingObj = (JSONObject) arr2.get(i);
                fragment.battingList.add(new Team1BattingEntry(
                        battingObj.getString("name"),
                        battingObj.getString("player_key"),
                        battingObj.getString("battingruns"),
                        battingObj.getString("battingballs"),
                        battingObj.getString("battingfours"),
                        battingObj.getString("battingsixes"),
                        battingObj.getString("battingstrike_rate"),
                        battingObj.getString("batting_out")
                ));
            }

            JSONArray arr3 = jsonObj.getJSONArray("bowlingscore");
            fragment.bowlingList.add(null); //add a blank entry
            for (int i = 0; i < arr3.length(); i++) {
                JSONObject bowlingObj = (JSONObject) arr3.get(i);
                // The constructor's last argument is always passed as an empty string.
                fragment.bowlingList.add(
                        new Team1BowlingEntry(
                                bowlingObj.getString("name"),
                                bowlingObj.getString("player_key"),
                                bowlingObj.getString("bowlingrun"),
                                bowlingObj.getString("bowlingwickets"),
                                bowlingObj.getString("bowlingmaiden_overs"),
                                bowlingObj.getString("bowlingover"),
                                bowlingObj.getString("bowlingeconomy"),
                                ""
                        )
                );
            }

            // Only the first comentry entry is read. An empty array throws JSONException, which is
            // caught below, where the adapters are refreshed and the loader hidden.
            JSONArray arr4 = jsonObj.getJSONArray("comentry");


            JSONObject fallObj = arr4.getJSONObject(0);

            //add an empty first row
            fragment.fallOfWicketsList.add(null);

            // A space is added before splitting on "|", e.g. "12-1|30-2" gives the tokens " 12-1"
            // and "30-2", so the first wicket carries a leading space.
            String sFallWickets = " " + fallObj.getString("teamfallwicket");

            StringTokenizer tokenizer = new StringTokenizer(sFallWickets, "|");

            ArrayList<String> wickets = new ArrayList<String>();

            while (tokenizer.hasMoreTokens()) wickets.add(tokenizer.nextToken());

            if (wickets.size() > 0) {
                // Each token becomes its own entry, repeating the team name, innings, score and
                // key taken from fallObj.
                for (String wicket : wickets) {
                    fragment.fallOfWicketsList.add(new Team1FallOfWicketEntry
                            (
                                    wicket,
                                    fallObj.getString("teamname"),
                                    fallObj.getString("teaminnings"),
                                    fallObj.getString("teamscore"),
                                    fallObj.getString("teamkey")
                            )
                    );
                }

            } else {
                fragment.fallOfWicketsList.add(new Team1FallOfWicketEntry
                        (
                                fallObj.getString("teamfallwicket"),
                                fallObj.getString("teamname"),
                                fallObj.getString("teaminnings"),
                                fallObj.getString("teamscore"),
                                fallObj.getString("teamkey")
                        )
                );
            }

            // These are static fields shared by every TeamScorecardFragment, so the last response
            // wins. teamKey is read from tabTitles index 1, while ScorecardRequest sends index 0.
            TeamScorecardFragment.teamName = fallObj.getString("teamname");
            TeamScorecardFragment.teamKey = Matches_Detail_Test_Activity.tabTitles.get(1);
            TeamScorecardFragment.teamScore = fallObj.getString("teamscore");

            // The adapters are told of the new rows only after all three lists are filled, so the
            // tables update together.
            fragment.battingAdapter.notifyDataSetChanged();
            fragment.bowlingAdapter.notifyDataSetChanged();
            fragment.fallAdapter.notifyDataSetChanged();

            TeamScorecardFragment.getLoader(fragment).hide();

        } catch (JSONException e) {
            e.printStackTrace();
            // Same refresh and loader hide as the success path, repeated here because the
            // exception skips those lines.
            fragment.battingAdapter.notifyDataSetChanged();
            fragment.bowlingAdapter.notifyDataSetChanged();
            fragment.fallAdapter.notifyDataSetChanged();
            TeamScorecardFragment.getLoader(fragment).hide();
        }

    }


}
