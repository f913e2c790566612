/*
 * Turns a Volley JSON response, an object keyed by match key, into LiveMatch entries held in
 * Home's shared static lists. Each entry goes into the live, recent or upcoming list by its
 * status. All four lists are cleared first, so they only ever reflect the latest response. An
 * entry missing a required field is skipped, with its stack trace printed, and the remaining
 * entries still load. The combined list then feeds a new adapter on Home's recycler view, with
 * live matches first, recent next and upcoming last.
 */
package app.callbacks;

import android.support.v7.widget.PagerSnapHelper;
import android.util.Log;

import com.android.volley.Response;

import app.adapter.LiveMatchAdapter;
import app.adapter.MatchDividerDecoration;
import app.cricket.score.model.LiveMatch;
import velsario.cricketliveline.cricketscore.Activity.Home;

import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMatchesResponseListener implements Response.Listener {
    /**
     * Screen whose adapter and recycler view are replaced once the matches are parsed.
     */
    public final Home home;

    public HomeMatchesResponseListener(Home home) {
        this.home = home;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Without clearing first, every refresh would append a second copy of each match.
        Home.allMatches.clear();
        Home.liveMatches.clear();
        Home.recentMatches.clear();
        Home.upcomingMatches.clear();
        // Each top-level key is passed on as the LiveMatch key, and its value must be an object
        // holding that match's fields.
        Iterator<?> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next().toString();
            try {
                JSONObject job = jsonObject.getJSONObject(key);
                try {
                    String ballsdone1 = job.getString("ballsdone");
                    String ballsdone2 = job.getString("ballsdone2");
                    final String comment = job.getString("comment");
                    final String dateandtime = job.getString("date");
                    String flag1 = "";
                    String flag2 = "";
                    String target = "";
                    String totalBalls = "";
                    // optString returns "" for a missing flag or target and never throws. Only a
                    // missing total_balls reaches the catch, and then the flags and target already
                    // read are kept while totalBalls stays "".
                    try {
                        flag1 = job.optString("flag1");
                        flag2 = job.optString("flag2");
                        target = job.optString("target");
                        totalBalls = job.getString("total_balls");
                    } catch (JSONException jsonException) {
                        Log.e("TAG", "onResponse: ", jsonException);
                    }
                    final String inning = job.getString("inning");
                    final String matchno = job.getString("match_number");
                    String rate1 = job.getString("rate");
                    String rate2 = job.getString("rate2");
                    String rateteam = job.getString("rate_team");
                    String score1 = job.getString("score");
                    String score2 = job.getString("score2");
                    final String seriesname = job.getString("series_name");
                    final String status = job.getString("status");
                    final String t1 = job.getString("t1");
                    final String t2 = job.getString("t2");
                    String team1 = job.getString("team1");
                    String team2 = job.getString("team2");
                    final String title = job.getString("title");
                    String type = job.getString("type");
                    final String venue = job.getString("venue");
                    String wicket1 = job.getString("wicket");
                    String wicket2 = job.getString("wicket2");
                    String order = job.getString("order");

                    // in the second innings the two sides' figures are swapped
                    if (inning.trim().equals("2")) {
                        final String ballsdone3 = ballsdone1;
                        String score3 = score1;
                        String wicket3 = wicket1;
                        wicket1 = wicket2;
                        score1 = score2;
                        wicket2 = wicket3;
                        score2 = score3;
                        String ballsdone4 = ballsdone2;
                        ballsdone2 = ballsdone3;
                        ballsdone1 = ballsdone4;
                    }

                    LiveMatch liveMatch = new LiveMatch(key, ballsdone1, ballsdone2, comment, dateandtime, flag1, flag2, inning, matchno, rate1, rate2, rateteam, score1, score2, seriesname, status, t1, t2, team1, team2, title, type, venue, wicket1, wicket2, target, totalBalls, order);
                    // Status "1" means live, "0" recent and "2" upcoming. Any other value,
                    // including an empty one, still builds a LiveMatch, but it lands in no list
                    // and is never shown.
                    if (!status.isEmpty() && status.equalsIgnoreCase("1")) {
                        Home.liveMatches.add(liveMatch);
                    }
                    if (!status.isEmpty() && status.equalsIgnoreCase("0")) {
                        Home.recentMatches.add(liveMatch);
                    }
                    if (!status.isEmpty() && status.equalsIgnoreCase("2")) {
                        Home.upcomingMatches.add(liveMatch);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Each list is reversed so it shows the matches in the opposite order to the one in which
        // the keys were read.
        Collections.reverse(Home.liveMatches);
        Collections.reverse(Home.recentMatches);
        Collections.reverse(Home.upcomingMatches);
        // Adding the lists in this order fixes the display order: every live match comes before
        // every recent match, and every recent match before every upcoming one.
        Home.allMatches.addAll(Home.liveMatches);
        Home.allMatches.addAll(Home.recentMatches);
        Home.allMatches.addAll(Home.upcomingMatches);
        // When nothing was parsed, no new adapter is set and no snap helper or divider is added.
        if (Home.allMatches != null && Home.allMatches.size() > 0) {
            home.adapter = new LiveMatchAdapter(Home.allMatches, home);
            home.recyclerView.setAdapter(home.adapter);
            // attach the snap helper to the list
            new PagerSnapHelper().attachToRecyclerView(home.recyclerView);
            home.recyclerView.addItemDecoration(new MatchDividerDecoration());
        }

    }
}
