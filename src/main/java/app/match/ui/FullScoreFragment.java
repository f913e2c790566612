/*
 * Shows a two-team cricket scorecard in an expandable list with one group per team. loadScorecard
 * requests a scorecard JSON through a Volley queue. parseScorecard turns a scorecard object into
 * six lists: batsmen, bowlers and fall-of-wickets for each team, each list led by a column-header
 * entry. updateAdapter copies those lists into the two InningsData objects that ScorecardAdapter
 * also holds, so the adapter reads the new data after its notify call. Each group's children
 * follow a fixed order of title rows and entry rows, and getChildView works out the row type from
 * the list sizes.
 */
package app.match.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import velsario.cricketliveline.cricketscore.R;

import cricket.score.cache.ItemCache;

import app.util.StringBuilders;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("WrongConstant")
public class FullScoreFragment extends Fragment {
    /**
     * Holds one team's lists and name. The adapter keeps references to these objects rather than
     * copies, so updateAdapter changes what the adapter shows by reassigning these fields in
     * place.
     */
    private class InningsData {
        public ArrayList<BatsmanEntry> batsmen;
        public ArrayList<BowlerEntry> bowlers;
        public ArrayList<FowEntry> fallOfWickets;
        public String teamName;

        public InningsData(ArrayList<BatsmanEntry> arrayList, ArrayList<BowlerEntry> arrayList2, ArrayList<FowEntry> arrayList3, String str) {
            this.batsmen = arrayList;
            this.bowlers = arrayList2;
            this.fallOfWickets = arrayList3;
            this.teamName = str;
        }
    }

    /**
     * One batting row. The six-argument constructor is used for the column-header entry. The
     * five-argument one is used for parsed players and computes the strike rate.
     */
    private class BatsmanEntry {
        public String balls;
        public String fours;
        public String name;
        public String outStatus = "";
        public String runs;
        public String sixes;
        public String strikeRate;

        public BatsmanEntry(String a, String a2, String str, String str2, String str3, String str4) {
            this.name = a;
            this.balls = a2;
            this.fours = str;
            this.runs = str2;
            this.sixes = str3;
            this.strikeRate = str4;
        }

        /**
         * A name such as "Player\nbowled" becomes name "Player" and outStatus "bowled". Text after
         * a second line break is dropped, and a name without a break keeps outStatus at "".
         */
        public BatsmanEntry(String a, String str, String str2, String str3, String str4) {
            this.name = a;
            // The name line may carry the dismissal text after a line break
            String[] split = a.split("\n");
            if (split.length > 1) {
                this.name = split[0];
                this.outStatus = split[1];
            }
            this.balls = str;
            this.fours = str2;
            this.runs = str3;
            this.sixes = str4;
            try {
                // A zero ball count is sent to the catch on purpose, so a batsman who has faced no
                // balls shows an empty strike rate and no division by zero happens.
                if (Integer.parseInt(str) == 0) {
                    throw new Exception();
                }
                // Strike rate is runs / balls * 100 with two decimals. For example, 45 runs off 30
                // balls gives 1.5 * 100, which prints as "150.00". A non-numeric runs or balls
                // value also ends in the catch and gives "".
                this.strikeRate = String.format("%.2f", new Object[]{Double.valueOf((Double.parseDouble(str3) / ((double) Integer.parseInt(str))) * 100.0d)});
            } catch (Exception e) {
                this.strikeRate = "";
            }
        }
    }

    /**
     * One bowling row. Its fields line up with the batting columns: runs sits under the fours
     * column, overs under the runs column, maidens under balls, wickets under sixes, and economy
     * under strike rate.
     */
    private class BowlerEntry {
        public String economy;
        public String maidens;
        public String name;
        public String overs;
        public String runs;
        public String wickets;

        /**
         * Used for the column-header entry, where economy is the label text and is not computed.
         */
        public BowlerEntry(String a, String a2, String a3, String str, String str2, String str3) {
            this.name = a;
            this.maidens = a2;
            this.overs = a3;
            this.runs = str;
            this.wickets = str2;
            this.economy = str3;
        }

        /**
         * Economy is runs * 6 / balls bowled. 30 runs in "4.3" overs is 27 balls, so 180 / 27
         * gives "6.67". Zero balls or an unparsable value leave it "".
         */
        public BowlerEntry(String a, String a2, String a3, String str, String str2) {
            this.name = a;
            this.maidens = a2;
            this.overs = a3;
            this.runs = str;
            this.wickets = str2;
            int i = 0;
            try {
                // Overs are written as "overs.balls"; convert to a ball count
                double parseDouble = Double.parseDouble(a3);
                // Only the first decimal digit counts as balls. "0.4" gives 0 * 6 + 4 = 4 balls,
                // and "4.35" gives 4 * 6 + 3 = 27.
                i = (((int) parseDouble) * 6) + ((int) ((parseDouble * 10.0d) % 10.0d));
                if (i == 0) {
                    throw new Exception();
                }
                // The width in "%2.2f" is a minimum, so longer values are not cut. 6.666… prints
                // as "6.67".
                this.economy = String.format("%2.2f", new Object[]{Double.valueOf((Double.parseDouble(str) * 6.0d) / ((double) i))});
            } catch (Exception e) {
                this.economy = "";
            }
        }
    }

    /**
     * One fall-of-wickets row with the batsman's name, the over and the score. The header entry
     * uses the labels themselves as values.
     */
    private class FowEntry {
        public String name;
        public String over;
        public String score;

        public FowEntry(String a, String a2, String a3) {
            this.name = a;
            this.over = a2;
            this.score = a3;
        }
    }

    /**
     * Lays out each team as one group. Its children are, in order: a batting title, the batsmen, a
     * bowling title, the bowlers, a fall-of-wickets title and the wicket rows.
     */
    private class ScorecardAdapter extends BaseExpandableListAdapter {
        /**
         * The two slots match the fixed group count of 2. Slot 0 is the first team and slot 1 the
         * second.
         */
        public InningsData[] inningsArray = new InningsData[2];
        public Context mContext;

        public ScorecardAdapter(Context a, InningsData inningsData, InningsData inningsData2) {
            this.mContext = a;
            this.inningsArray[0] = inningsData;
            this.inningsArray[1] = inningsData2;
        }

        @Override
        public Object getChild(int i, int i2) {
            return null;
        }

        @Override
        public long getChildId(int i, int i2) {
            return (long) i2;
        }

        /**
         * Works out the row type from the child position. With b batsmen entries, w bowler entries
         * and f wicket entries (headers included), the title rows sit at 0, b+1 and b+w+2. For
         * example, b=3, w=2, f=1 gives titles at 0, 4 and 7, batsmen at 1–3, bowlers at 5–6 and
         * the wicket header at 8. A new view is inflated on every call.
         */
        @Override
        public View getChildView(int i, int i2, boolean z, View view, ViewGroup a4) {
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows: batting header, batsmen, bowling header, bowlers, fall-of-wickets header, wickets
            if (i2 == 0 || i2 == this.inningsArray[i].batsmen.size() + 1 || i2 == this.inningsArray[i].bowlers.size() + this.inningsArray[i].batsmen.size() + 2) {
                // i3 starts as the child index; each branch below sets the top padding passed to
                // inflate.setPadding.
                int i3 = i2;
                TeamHeaderTag teamHeaderTag = new TeamHeaderTag();
                View inflate = layoutInflater.inflate(R.layout.teamname, null);
                TextView textView = (TextView) inflate.findViewById(R.id.team);
                // The same teamname layout also serves the group rows, which use the arrow. Inside
                // a group the arrow is hidden.
                inflate.findViewById(R.id.fullscore_list_arrow).setVisibility(View.GONE);
                // The label is picked in the same order as the row positions: 0 is the batting
                // title, b+1 the bowling title, and any other title position is the
                // fall-of-wickets title.
                textView.setText(i2 == 0 ? "Batting team" : i2 == this.inningsArray[i].batsmen.size() + 1 ? "Bowling Team" : "Fall of Wickets");
                textView.setGravity(Gravity.START);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextSize(14.0f);
                textView.setBackground(getResources().getDrawable(R.drawable.topround));
                int i4;
                // The batting and bowling headers get side padding 10 and top padding 15, the
                // fall-of-wickets header side padding 10 and top padding 25.
                if (i2 == 0 || i2 == this.inningsArray[i].batsmen.size() + 1) {
                    i4 = 10;
                    i3 = 15;
                } else {
                    inflate.setPadding(10, 25, 10, 0);
                    textView.setPadding(20, 8, 0, 8);
                    inflate.setTag(teamHeaderTag);
                    i4 = 10;
                    i3 = 25;
                }
                inflate.setPadding(i4, i3, i4, 0);
                textView.setPadding(20, 8, 0, 8);
                inflate.setTag(teamHeaderTag);
                return inflate;
            } else if (i2 <= this.inningsArray[i].batsmen.size()) {
                View inflate2 = layoutInflater.inflate(R.layout.player_list, null);
                TextView textView2 = (TextView) inflate2.findViewById(R.id.player_name);
                TextView textView3 = (TextView) inflate2.findViewById(R.id.outstatus);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.runs_overs);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.balls_maidens);
                TextView textView6 = (TextView) inflate2.findViewById(R.id.fours_runs);
                TextView textView7 = (TextView) inflate2.findViewById(R.id.sixes_wickets);
                TextView textView8 = (TextView) inflate2.findViewById(R.id.strikerate_economy);
                LinearLayout linearLayout = (LinearLayout) inflate2.findViewById(R.id.player_container);
                BatsmanEntry batsmanEntry = this.inningsArray[i].batsmen.get(i2 - 1);
                // outStatus keeps its initial empty value when the player's name line had no
                // second line. In that case the dismissal line is hidden.
                if (batsmanEntry.outStatus == "") {
                    textView3.setVisibility(View.GONE);
                }
                linearLayout.setBackgroundColor(Color.WHITE);
                inflate2.setPadding(0, 0, 0, 0);
                textView2.setText(batsmanEntry.name);
                textView4.setText(batsmanEntry.runs);
                textView5.setText(batsmanEntry.balls);
                textView6.setText(batsmanEntry.fours);
                textView7.setText(batsmanEntry.sixes);
                textView3.setText(batsmanEntry.outStatus);
                textView8.setText(batsmanEntry.strikeRate);
                // The column header row is the one built with the literal "R"
                if (batsmanEntry.runs == "R") {
                    textView2.setTypeface(null, Typeface.BOLD);
                    textView2.setTextColor(Color.parseColor("#164730"));
                    textView4.setTextColor(Color.parseColor("#164730"));
                    textView5.setTextColor(Color.parseColor("#164730"));
                    textView6.setTextColor(Color.parseColor("#164730"));
                    textView7.setTextColor(Color.parseColor("#164730"));
                    textView8.setTextColor(Color.parseColor("#164730"));
                    textView3.setVisibility(View.GONE);
                    linearLayout.setPadding(10, 15, 10, 15);
                } else {
                    textView2.setTypeface(null, Typeface.NORMAL);
                    textView2.setTextColor(Color.parseColor("#000000"));
                    textView4.setTextColor(Color.parseColor("#80000000"));
                    textView5.setTextColor(Color.parseColor("#80000000"));
                    textView6.setTextColor(Color.parseColor("#80000000"));
                    textView7.setTextColor(Color.parseColor("#80000000"));
                    textView8.setTextColor(Color.parseColor("#80000000"));
                    textView3.setVisibility(batsmanEntry.outStatus == "" ? View.GONE : View.VISIBLE);
                    linearLayout.setPadding(10, 10, 10, 10);
                }
                // Only the last batsman row gets bottom padding of 30, which spaces it from the
                // bowling title that follows.
                if (i2 == this.inningsArray[i].batsmen.size()) {
                    inflate2.setPadding(0, 0, 0, 30);
                }
                inflate2.setTag(new PlayerRowTag());
                return inflate2;
            } else if (i2 > this.inningsArray[i].batsmen.size() + 1 && i2 <= this.inningsArray[i].batsmen.size() + 1 + this.inningsArray[i].bowlers.size()) {
                View inflate3 = layoutInflater.inflate(R.layout.player_list, null);
                LinearLayout linearLayout2 = (LinearLayout) inflate3.findViewById(R.id.player_container);
                TextView textView9 = (TextView) inflate3.findViewById(R.id.player_name);
                TextView textView10 = (TextView) inflate3.findViewById(R.id.runs_overs);
                TextView textView11 = (TextView) inflate3.findViewById(R.id.balls_maidens);
                TextView textView12 = (TextView) inflate3.findViewById(R.id.outstatus);
                TextView textView13 = (TextView) inflate3.findViewById(R.id.fours_runs);
                TextView textView14 = (TextView) inflate3.findViewById(R.id.sixes_wickets);
                TextView textView15 = (TextView) inflate3.findViewById(R.id.strikerate_economy);
                textView12.setVisibility(View.GONE);
                // Index is position - 2 - b. With b=3, position 5 maps to bowler index 0, the
                // bowler header entry.
                BowlerEntry bowlerEntry = this.inningsArray[i].bowlers.get(((i2 - 1) - 1) - this.inningsArray[i].batsmen.size());
                textView9.setText(bowlerEntry.name);
                textView13.setText(bowlerEntry.runs);
                textView10.setText(bowlerEntry.overs);
                textView11.setText(bowlerEntry.maidens);
                textView14.setText(bowlerEntry.wickets);
                textView15.setText(bowlerEntry.economy);
                linearLayout2.setBackgroundColor(Color.WHITE);
                inflate3.setPadding(0, 0, 0, 0);
                // The bowler header entry is built with runs "R", so this check picks the bold,
                // colored header style.
                if (bowlerEntry.runs == "R") {
                    textView9.setTypeface(null, Typeface.BOLD);
                    textView9.setTextColor(Color.parseColor("#164730"));
                    textView13.setTextColor(Color.parseColor("#164730"));
                    textView10.setTextColor(Color.parseColor("#164730"));
                    textView11.setTextColor(Color.parseColor("#164730"));
                    textView14.setTextColor(Color.parseColor("#164730"));
                    textView15.setTextColor(Color.parseColor("#164730"));
                    linearLayout2.setPadding(10, 15, 10, 15);
                } else {
                    textView9.setTypeface(null, Typeface.NORMAL);
                    textView9.setTextColor(Color.parseColor("#000000"));
                    textView13.setTextColor(Color.parseColor("#80000000"));
                    textView10.setTextColor(Color.parseColor("#80000000"));
                    textView11.setTextColor(Color.parseColor("#80000000"));
                    textView14.setTextColor(Color.parseColor("#80000000"));
                    textView15.setTextColor(Color.parseColor("#80000000"));
                    linearLayout2.setPadding(10, 10, 10, 10);
                }
                inflate3.setTag(new PlayerRowTag());
                return inflate3;
            } else {
                // Every position past the bowlers is a wicket row. It can also be reached for the
                // fall-of-wickets title, but that position was already taken by the first branch.
                View inflate4 = layoutInflater.inflate(R.layout.fow_list, null);
                LinearLayout linearLayout3 = (LinearLayout) inflate4.findViewById(R.id.fow_container);
                TextView textView16 = (TextView) inflate4.findViewById(R.id.fow_name);
                TextView textView17 = (TextView) inflate4.findViewById(R.id.fow_score);
                TextView textView18 = (TextView) inflate4.findViewById(R.id.fow_over);
                // Index is position - b - w - 3. With b=3 and w=2, position 8 maps to wicket index
                // 0, the wicket header entry.
                FowEntry fowEntry = this.inningsArray[i].fallOfWickets.get(((i2 - this.inningsArray[i].batsmen.size()) - this.inningsArray[i].bowlers.size()) - 3);
                textView16.setText(fowEntry.name);
                textView17.setText(fowEntry.score);
                textView18.setText(fowEntry.over);
                linearLayout3.setBackgroundColor(Color.WHITE);
                inflate4.setPadding(0, 0, 0, 0);
                int i4 = 10;
                // The wicket header entry has "Over" as its over value. That marks the header row,
                // which gets bold colored text and vertical padding of 15 instead of 10.
                if (fowEntry.over.trim().equals("Over") || fowEntry.over == "Over") {
                    textView16.setTypeface(null, Typeface.BOLD);
                    textView16.setTextColor(Color.parseColor("#164730"));
                    textView17.setTextColor(Color.parseColor("#164730"));
                    textView18.setTextColor(Color.parseColor("#164730"));
                    i4 = 15;
                } else {
                    textView16.setTypeface(null, Typeface.NORMAL);
                    textView16.setTextColor(Color.parseColor("#000000"));
                    textView17.setTextColor(Color.parseColor("#80000000"));
                    textView18.setTextColor(Color.parseColor("#80000000"));
                }
                linearLayout3.setPadding(40, i4, 30, i4);
                // z is the list's is-last-child flag, so only the final wicket row of a group gets
                // bottom padding of 30.
                if (z) {
                    inflate4.setPadding(0, 0, 0, 30);
                }
                return inflate4;
            }
        }

        /**
         * Before any data arrives, batsmen is null, because the innings start with null lists.
         * When only the batsmen header entry is present, size 1 means no players were parsed. In
         * both cases the group has no children.
         */
        @Override
        public int getChildrenCount(int i) {
            if (this.inningsArray[i].batsmen == null || this.inningsArray[i].batsmen.size() == 1) {
                return 0;
            }
            // The 3 covers the three title rows. For example, b=3, w=2, f=1 gives 9 children,
            // positions 0 to 8.
            return this.inningsArray[i].batsmen.size() + 3 + this.inningsArray[i].bowlers.size() + this.inningsArray[i].fallOfWickets.size();
        }

        /**
         * Returns the team name. This may be null until a parse has set it.
         */
        @Override
        public Object getGroup(int i) {
            return this.inningsArray[i].teamName;
        }

        @Override
        public int getGroupCount() {
            return 2;
        }

        @Override
        public long getGroupId(int i) {
            return (long) i;
        }

        /**
         * z is the expanded flag and picks the up or down arrow. The first group uses
         * firstGroupBackground and the second uses secondGroupBackground. Both are loaded in
         * onViewCreated, so that must run before the list draws.
         */
        @Override
        @SuppressLint("NewApi")
        public View getGroupView(int i, boolean z, View view, ViewGroup a4) {
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View groupView = layoutInflater.inflate(R.layout.teamname, null);
            TextView textView = (TextView) groupView.findViewById(R.id.team);
            textView.setGravity(Gravity.CENTER);
            ImageView imageView = (ImageView) groupView.findViewById(R.id.fullscore_list_arrow);
            textView.setTextSize(15.0f);
            textView.setText(this.inningsArray[i].teamName);
            if (i == 0) {
                textView.setBackground(FullScoreFragment.this.firstGroupBackground);
            } else if (i == 1) {
                textView.setBackground(FullScoreFragment.this.secondGroupBackground);
            }
            if (z) {
                imageView.setImageResource(R.drawable.ic_drop_up_white);
            } else {
                imageView.setImageResource(R.drawable.ic_drop_down_white);
            }
            textView.setPadding(10, 20, 10, 20);
            groupView.setPadding(10, 10, 10, 0);
            // The first group gets extra top padding of 25 in place of 10, which sets it off from
            // the top of the list.
            if (i == 0) {
                groupView.setPadding(10, 25, 10, 0);
            }
            groupView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            return groupView;
        }

        /**
         * With unstable ids, the list cannot carry row identity across data changes. The ids here
         * are only the group and child positions.
         */
        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int i, int i2) {
            return false;
        }
    }

    /**
     * These marker objects are set as view tags on player rows and title rows. In the code shown,
     * nothing reads them back.
     */
    static class PlayerRowTag {
        public PlayerRowTag() {
        }
    }

    static class TeamHeaderTag {
        public TeamHeaderTag() {
        }
    }

    /**
     * The six lists are null until the first parseScorecard. Each parse then replaces them, and
     * each new list starts with its column-header entry.
     */
    public ArrayList<BatsmanEntry> team1Batsmen;
    public ArrayList<BowlerEntry> team1Bowlers;
    public ArrayList<FowEntry> team1Fow;
    public ArrayList<BatsmanEntry> team2Batsmen;
    public ArrayList<BowlerEntry> team2Bowlers;
    public ArrayList<FowEntry> team2Fow;
    public String team2Name;
    /**
     * Both innings start with null lists and names, so getChildrenCount returns 0 for both groups
     * until data is parsed.
     */
    public InningsData innings1 = new InningsData(null, null, null, null);
    public InningsData innings2 = new InningsData(null, null, null, null);
    /**
     * The adapter must hold the same innings1 and innings2 objects as these fields. If one were
     * replaced without the other, updateAdapter would write to objects the adapter never reads.
     */
    public ScorecardAdapter adapter;
    public String team1Name;
    public ExpandableListView scoreList;

    public String matchId;
    public Drawable firstGroupBackground;
    public Drawable secondGroupBackground;
    public SwipeRefreshLayout refreshLayout;
    /**
     * onViewCreated creates this queue before loadScorecard runs, so loads from there use the
     * existing-queue branch.
     */
    public RequestQueue requestQueue;

    /**
     * Requests scorecards/<matchId>.json. With no activity it does nothing. With no queue it
     * creates one and uses the Fallback listeners. Otherwise it uses the regular listeners
     * on the existing queue.
     */
    public final void loadScorecard() {
        if (this.requestQueue == null || getActivity() == null) {
            if (getActivity() != null) {
                this.requestQueue = Volley.newRequestQueue(getActivity());
                StringBuilder stringBuilder = StringBuilders.of("https://scoreboard-db.example/scorecards/");
                stringBuilder.append(this.matchId);
                stringBuilder.append(".json");
                JsonObjectRequest jsonRequest2 = new JsonObjectRequest(stringBuilder.toString(), null, new FullScoreFallbackResponseListener(this), new FullScoreFallbackErrorListener(this));
                // Tagging each request with the context lets RequestQueue.cancelAll(tag) find and
                // cancel the fragment's pending requests.
                jsonRequest2.setTag(getContext());
                this.requestQueue.add(jsonRequest2);
                return;
            }
            return;
        }
        StringBuilder stringBuilder2 = StringBuilders.of("https://scoreboard-db.example/scorecards/");
        stringBuilder2.append(this.matchId);
        stringBuilder2.append(".json");
        JsonObjectRequest jsonRequest3 = new JsonObjectRequest(stringBuilder2.toString(), null, new FullScoreResponseListener(this), new FullScoreErrorListener(this));
        jsonRequest3.setTag(getContext());
        this.requestQueue.add(jsonRequest3);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both loads use the match id from ItemCache. The second runs with fresh empty innings and
        // a new adapter.
        this.requestQueue = Volley.newRequestQueue(getActivity());
        // Reads index 0 of ItemCache.items, so the list must hold at least one item here. An empty
        // list throws IndexOutOfBoundsException.
        this.matchId = ItemCache.items.get(0).matchId;
        this.scoreList = (ExpandableListView) view.findViewById(R.id.scoreExpandableView);
        this.scoreList.setChildDivider(null);
        this.scoreList.setDivider(null);
        // The adapter is created over the initial empty innings, so the list shows two groups with
        // no children until data arrives.
        this.adapter = new ScorecardAdapter(getActivity(), this.innings1, this.innings2);
        this.scoreList.setAdapter(this.adapter);
        this.firstGroupBackground = getResources().getDrawable(R.drawable.inningsback);
        this.secondGroupBackground = getResources().getDrawable(R.drawable.inningsback2);
        this.scoreList.setGroupIndicator(null);
        this.scoreList.setChildDivider(null);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.full_refresh_layout);
        // The refresh spinner is turned on before the request goes out. Pulling to refresh then
        // goes through FullScoreRefreshListener.
        this.refreshLayout.setRefreshing(true);
        this.refreshLayout.setOnRefreshListener(new FullScoreRefreshListener(this));
        loadScorecard();
        this.matchId = ItemCache.items.get(0).matchId;
        this.matchId = this.matchId;
        if (getActivity() != null) {
            // New innings objects and a new adapter are created together, which keeps the adapter
            // and the fields pointing at the same InningsData.
            this.innings1 = new InningsData(null, null, null, null);
            this.innings2 = new InningsData(null, null, null, null);
            ScorecardAdapter scorecardAdapter = new ScorecardAdapter(getActivity(), this.innings1, this.innings2);
            this.adapter = scorecardAdapter;
            this.scoreList.setAdapter(this.adapter);
            this.adapter.notifyDataSetChanged();
            this.refreshLayout.setRefreshing(true);
            loadScorecard();
        }
    }

    /**
     * A static entry point that runs loadScorecard on the given fragment, under the same queue and
     * activity rules.
     */
    public static void reload(FullScoreFragment fragment) {
        fragment.loadScorecard();
    }

    /**
     * Every list starts with a column-header entry built with the six-argument constructors, so
     * the header needs no rate or economy. Rows follow the order in which keys() returns them. A
     * team without its bowlers, players or FOW key gets no rows in that list.
     */
    public void parseScorecard(JSONObject jsonObject) {
        // A missing "team1" or "team2" object, or a missing name field, throws JSONException. Each
        // bowler or player key must wrap a nested "bowler" or "player" object with all listed
        // fields.
        try {
            JSONObject team1Json = jsonObject.getJSONObject("team1");
            this.team1Name = team1Json.getString("teamName");
            this.team1Batsmen = new ArrayList<>();
            this.team2Batsmen = new ArrayList<>();
            this.team1Bowlers = new ArrayList<>();
            this.team2Bowlers = new ArrayList<>();
            this.team1Fow = new ArrayList<>();
            this.team2Fow = new ArrayList<>();
            // The header entries are added before any parsed rows, so index 0 of each list is
            // always its column header. The adapter's index math and style checks rely on that.
            this.team1Bowlers.add(new BowlerEntry("Bowler Name", "M", "O", "R", "W", "ER"));
            this.team1Batsmen.add(new BatsmanEntry("Batsman Name", "B", "4s", "R", "6s", "SR"));
            this.team1Fow.add(new FowEntry("Batsman Name", "Over", "Score"));
            JSONObject team2Json = jsonObject.getJSONObject("team2");
            this.team2Name = team2Json.getString("teamName");
            this.team2Batsmen.add(new BatsmanEntry("Batsman Name", "B", "4s", "R", "6s", "SR"));
            this.team2Bowlers.add(new BowlerEntry("Bowler Name", "M", "O", "R", "W", "ER"));
            this.team2Fow.add(new FowEntry("Batsman Name", "Over", "Score"));
            // If a team has no "bowlers", "players" or "FOW" key, an empty object is used, so that
            // list keeps only its header entry.
            JSONObject bowlersJson = team1Json.has("bowlers") ? team1Json.getJSONObject("bowlers") : new JSONObject();
            Iterator<String> keys = bowlersJson.keys();
            while (keys.hasNext()) {
                JSONObject bowlerObject = bowlersJson.getJSONObject((String) keys.next()).getJSONObject("bowler");
                this.team1Bowlers.add(new BowlerEntry(bowlerObject.getString("bowlerName"), bowlerObject.getString("maiden"), bowlerObject.getString("overs"), bowlerObject.getString("run"), bowlerObject.getString("wickets")));
            }
            JSONObject batsmenJson = team1Json.has("players") ? team1Json.getJSONObject("players") : new JSONObject();
            Iterator<String> keys2 = batsmenJson.keys();
            while (keys2.hasNext()) {
                JSONObject batsmanObject = batsmenJson.getJSONObject((String) keys2.next()).getJSONObject("player");
                this.team1Batsmen.add(new BatsmanEntry(batsmanObject.getString("playerName"), batsmanObject.getString("balls"), batsmanObject.getString("fours"), batsmanObject.getString("run"), batsmanObject.getString("sixes")));
            }
            // Fall-of-wickets entries sit directly under each key, with no nested wrapper object.
            JSONObject fowJson1 = team1Json.has("FOW") ? team1Json.getJSONObject("FOW") : new JSONObject();
            Iterator<String> keys3 = fowJson1.keys();
            while (keys3.hasNext()) {
                JSONObject fowObject = fowJson1.getJSONObject((String) keys3.next());
                this.team1Fow.add(new FowEntry(fowObject.getString("name"), fowObject.getString("over"), fowObject.getString("score")));
            }
            JSONObject bowlers2Json = team2Json.has("bowlers") ? team2Json.getJSONObject("bowlers") : new JSONObject();
            Iterator<String> keys4 = bowlers2Json.keys();
            while (keys4.hasNext()) {
                JSONObject bowlerObject2 = bowlers2Json.getJSONObject((String) keys4.next()).getJSONObject("bowler");
                this.team2Bowlers.add(new BowlerEntry(bowlerObject2.getString("bowlerName"), bowlerObject2.getString("maiden"), bowlerObject2.getString("overs"), bowlerObject2.getString("run"), bowlerObject2.getString("wickets")));
            }
            JSONObject batsmen2Json = team2Json.has("players") ? team2Json.getJSONObject("players") : new JSONObject();
            Iterator<String> keys5 = batsmen2Json.keys();
            while (keys5.hasNext()) {
                JSONObject batsmanObject2 = batsmen2Json.getJSONObject((String) keys5.next()).getJSONObject("player");
                this.team2Batsmen.add(new BatsmanEntry(batsmanObject2.getString("playerName"), batsmanObject2.getString("balls"), batsmanObject2.getString("fours"), batsmanObject2.getString("run"), batsmanObject2.getString("sixes")));
            }
            JSONObject fow2Json = team2Json.has("FOW") ? team2Json.getJSONObject("FOW") : new JSONObject();
            Iterator<String> keys6 = fow2Json.keys();
            while (keys6.hasNext()) {
                JSONObject fowObject2 = fow2Json.getJSONObject((String) keys6.next());
                this.team2Fow.add(new FowEntry(fowObject2.getString("name"), fowObject2.getString("over"), fowObject2.getString("score")));
            }
            updateAdapter();
        } catch (JSONException e) {
            // A parse error still refreshes the adapter with the lists as they stand. If "team1"
            // is missing, the throw comes before any list is replaced, so the previous scorecard
            // stays. On a first load the lists stay null and both groups show nothing.
            updateAdapter();
        }
    }

    /**
     * Copies the parsed lists into the shared innings and notifies the adapter. The adapter must
     * already exist, because notifyDataSetChanged is called on it.
     */
    public final void updateAdapter() {
        boolean isGroup0Open = false;
        boolean isGroup1Open = false;
        if (this.adapter != null) {
            // Expansion state is read before the data changes and reapplied afterward, so a group
            // that was open stays open across a reload.
            isGroup0Open = this.scoreList.isGroupExpanded(0);
            isGroup1Open = this.scoreList.isGroupExpanded(1);
        }
        this.innings1.batsmen = this.team1Batsmen;
        this.innings1.bowlers = this.team1Bowlers;
        this.innings1.fallOfWickets = this.team1Fow;
        this.innings1.teamName = this.team1Name;
        this.innings2.batsmen = this.team2Batsmen;
        this.innings2.bowlers = this.team2Bowlers;
        this.innings2.fallOfWickets = this.team2Fow;
        this.innings2.teamName = this.team2Name;
        this.adapter.notifyDataSetChanged();
        if (isGroup0Open) {
            this.scoreList.expandGroup(0);
        }
        if (isGroup1Open) {
            this.scoreList.expandGroup(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fullscore, container, false);
    }
}
