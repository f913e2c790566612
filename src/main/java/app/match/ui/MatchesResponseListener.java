package app.match.ui;

import com.android.volley.Response;

import java.util.ArrayList;

import app.model.Match;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills MatchesFragment.matches from the "matchestest" array of a JSON string response.
 */
public class MatchesResponseListener implements Response.Listener {
    public final MatchesFragment owner;

    public MatchesResponseListener(MatchesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a String response, and any other type throws ClassCastException.
        String json = (String) response;

        ArrayList<Match> matches = owner.matches;
        // Old rows are cleared before parsing, so an empty response leaves the list empty.
        if (matches != null && matches.size() > 0) {
            owner.matches.clear();
        }

        try {
            // build json object
            JSONObject jsonObject = new JSONObject(json);

            // With a missing key or an empty array, nothing is added.
            if (jsonObject.has("matchestest")) {
                JSONArray jsonArray = jsonObject.getJSONArray("matchestest");

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // parse each json object and add the object to create the list of matches
                        JSONObject object = jsonArray.getJSONObject(i);

                        // getString throws JSONException for any missing field, which ends the
                        // loop. Rows added before the bad entry remain.
                        String sign = object.getString("key");
                        String displayName = object.getString("match_name");
                        String cityName = object.getString("stadium");
                        String date = object.getString("date");
                        String homeName = object.getString("team1");
                        String awayName = object.getString("team2");
                        String matchStatus = object.getString("result");
                        String homeLogoUrl = object.getString("url1");
                        String awayLogoUrl = object.getString("url2");

                        Match match = new Match(sign, displayName, cityName, date,
                                homeName, awayName, matchStatus, homeLogoUrl, awayLogoUrl);
                        owner.matches.add(match);
                    }

                    MatchesFragment.getLoader(owner).hide();

                    if (owner.matches.size() > 0) {
                        owner.adapter.notifyDataSetChanged();
                    }

                }
            }

        } catch (JSONException exc) {
            exc.printStackTrace();
            MatchesFragment.getLoader(owner).hide();
        }
        // Whatever the reply held, the loader goes and the rows parsed are shown.
        MatchesFragment.getLoader(owner).hide();
        owner.adapter.notifyDataSetChanged();

    }
}
