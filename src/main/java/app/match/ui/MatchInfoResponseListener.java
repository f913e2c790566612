/*
 * Turns the match-info JSON into one MatchInfo and writes its fields into the MatchInfoFragment's
 * views. Keys k11 to k25 each hold a nested object with a single labelled string. Keys k26 and k27
 * hold a squad whose own key serves as the squad header. A missing key leaves that field as an
 * empty string. A value of the wrong type throws JSONException during parsing; the exception is
 * logged and the views are left unchanged.
 */
package app.match.ui;

import com.android.volley.Response;

import app.match.model.MatchInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchInfoResponseListener implements Response.Listener {

    public final MatchInfoFragment fragment;

    public MatchInfoResponseListener(MatchInfoFragment infoFragment) {
        fragment = infoFragment;
    }

    @Override
    public void onResponse(Object response) {
        try {

            // The response is the raw body from the StringRequest that MatchInfoFragment queues
            // with this listener, so the cast to String holds for that request.
            JSONObject obj = new JSONObject((String) response);

            // An empty object produces no MatchInfo and no view updates.
            if (obj.length() > 0) {

                // Every field starts empty, so a missing section still yields a complete MatchInfo
                // with "" in that place.
                String mSeries = "",
                        mMatch = "",
                        mDateTime = "",
                        mVenue = "",
                        mToss = "",
                        mUmpire = "",
                        mThirdUmpire = "",
                        mMatchReferee = "",
                        mScoringPattern = "",
                        mAvg1stInn = "",
                        mAvg2ndInn = "",
                        mHighestTotal = "",
                        mLowestTotal = "",
                        mHighestChasedTarget = "",
                        mLowestDefendedTarget = "",
                        mTeam1SquadHead = "",
                        mTeam2SquadHead = "",
                        mTeam1Squad = "",
                        mTeam2Squad = "";

                // Labels include the trailing colon, e.g. "Series:". A label without it would not
                // match and would leave the field empty.
                if (obj.has("k11")) {
                    // getJSONObject throws if k11 is present but is not an object, and that ends
                    // the whole parse.
                    JSONObject o = obj.getJSONObject("k11");

                    if (o.has("Series:"))
                        mSeries = o.getString("Series:");
                }


                if (obj.has("k12")) {
                    JSONObject o = obj.getJSONObject("k12");

                    if (o.has("Match:"))
                        mMatch = o.getString("Match:");
                }


                if (obj.has("k13")) {
                    JSONObject o = obj.getJSONObject("k13");

                    if (o.has("Date & Time:"))
                        mDateTime = o.getString("Date & Time:");
                }


                if (obj.has("k14")) {
                    JSONObject o = obj.getJSONObject("k14");

                    if (o.has("Venue:"))
                        mVenue = o.getString("Venue:");
                }


                if (obj.has("k15")) {
                    JSONObject o = obj.getJSONObject("k15");

                    if (o.has("Toss:"))
                        mToss = o.getString("Toss:");
                }


                if (obj.has("k16")) {
                    JSONObject o = obj.getJSONObject("k16");

                    if (o.has("Umpire:"))
                        mUmpire = o.getString("Umpire:");
                }


                if (obj.has("k17")) {
                    JSONObject o = obj.getJSONObject("k17");

                    if (o.has("Third Umpire:"))
                        mThirdUmpire = o.getString("Third Umpire:");
                }


                if (obj.has("k18")) {
                    JSONObject o = obj.getJSONObject("k18");

                    if (o.has("Match Referee:"))
                        mMatchReferee = o.getString("Match Referee:");
                }


                if (obj.has("k19")) {
                    JSONObject o = obj.getJSONObject("k19");

                    // Unlike the other labels, this one has no trailing colon.
                    if (o.has("Venue Scoring Pattern"))
                        mScoringPattern = o.getString("Venue Scoring Pattern");
                }


                if (obj.has("k20")) {
                    JSONObject o = obj.getJSONObject("k20");

                    if (o.has("Avg 1st inn score:"))
                        mAvg1stInn = o.getString("Avg 1st inn score:");
                }


                if (obj.has("k21")) {
                    JSONObject o = obj.getJSONObject("k21");

                    if (o.has("Avg 2nd inn score:"))
                        mAvg2ndInn = o.getString("Avg 2nd inn score:");
                }


                if (obj.has("k22")) {
                    JSONObject o = obj.getJSONObject("k22");

                    if (o.has("Highest Total:"))
                        mHighestTotal = o.getString("Highest Total:");
                }


                if (obj.has("k23")) {
                    JSONObject o = obj.getJSONObject("k23");

                    if (o.has("Lowest Total:"))
                        mLowestTotal = o.getString("Lowest Total:");
                }


                if (obj.has("k24")) {
                    JSONObject o = obj.getJSONObject("k24");

                    if (o.has("Highest Chased:"))
                        mHighestChasedTarget = o.getString("Highest Chased:");
                }


                if (obj.has("k25")) {
                    JSONObject o = obj.getJSONObject("k25");

                    if (o.has("Lowest Defended:"))
                        mLowestDefendedTarget = o.getString("Lowest Defended:");
                }


                if (obj.has("k26")) {
                    JSONObject o = obj.getJSONObject("k26");

                    // The squad object's key is not fixed. Its first name is taken as the header
                    // and that key's value as the squad, e.g. {"Team A Squad": "P1, P2"} gives the
                    // header "Team A Squad" and the squad "P1, P2".
                    if (o.length() > 0) {
                        JSONArray ar = o.names();
                        mTeam1SquadHead = ar.getString(0);
                        // A header of one character or fewer leaves the squad text empty, while
                        // the header itself is still shown.
                        if (mTeam1SquadHead.length() > 1) {
                            mTeam1Squad = o.getString(o.names().getString(0));
                        }
                    }
                }


                // Same header-and-squad reading as k26, for the second team.
                if (obj.has("k27")) {
                    JSONObject o = obj.getJSONObject("k27");

                    if (o.length() > 0) {
                        JSONArray ar = o.names();
                        mTeam2SquadHead = ar.getString(0);
                        if (mTeam2SquadHead.length() > 1) {
                            mTeam2Squad = o.getString(o.names().getString(0));
                        }
                    }
                }

                // All nineteen arguments are Strings, so their order must follow the MatchInfo
                // constructor's parameter order; a swap would still compile.
                MatchInfo item = new MatchInfo(mSeries,
                        mMatch,
                        mDateTime,
                        mVenue,
                        mToss,
                        mUmpire,
                        mThirdUmpire,
                        mMatchReferee,
                        mScoringPattern,
                        mAvg1stInn,
                        mAvg2ndInn,
                        mHighestTotal,
                        mLowestTotal,
                        mHighestChasedTarget,
                        mLowestDefendedTarget,
                        mTeam1SquadHead,
                        mTeam2SquadHead,
                        mTeam1Squad,
                        mTeam2Squad
                );

                // MatchInfoFragment clears matchInfos in onResume before each request, so this
                // item is normally at index 0, which the lines below read.
                fragment.matchInfos.add(item);

                // Only match, date, series, toss, venue, team names and squads are shown here; the
                // umpire and venue statistics stay in the MatchInfo.
                fragment.matchText.setText(fragment.matchInfos.get(0).match);
                fragment.timeDateText.setText(fragment.matchInfos.get(0).dateTime);
                fragment.seriesText.setText(fragment.matchInfos.get(0).series);
                fragment.tossText.setText(fragment.matchInfos.get(0).toss);
                fragment.stadiumText.setText(fragment.matchInfos.get(0).venue);
                // The city is the text after the last comma of the venue, e.g. "Eden Gardens,
                // Kolkata" gives " Kolkata" with its leading space. With no comma, lastIndexOf
                // returns -1 and the whole venue is shown.
                fragment.cityText.setText(fragment.matchInfos.get(0).venue.substring(fragment.matchInfos.get(0).venue.lastIndexOf(",") + 1));

                // Team names come from ItemCache through the fragment, not from this response.
                fragment.team1Text.setText(fragment.team1Name);
                fragment.team2Text.setText(fragment.team2Name);

                fragment.team1SquadHeader.setText(fragment.matchInfos.get(0).team1SquadHead);
                fragment.team2SquadHeader.setText(fragment.matchInfos.get(0).team2SquadHead);

                fragment.team1Squad.setText(fragment.matchInfos.get(0).team1Squad);
                fragment.team2Squad.setText(fragment.matchInfos.get(0).team2Squad);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
