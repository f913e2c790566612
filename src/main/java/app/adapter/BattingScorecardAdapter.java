/*
 * Lays out one team's batting scorecard in a RecyclerView, mixing a team header row with one row
 * per batter. A null entry in battingList marks a header. getItemViewType maps null to type 0 and
 * any other entry to type 1, onCreateViewHolder inflates the header or batter layout for that
 * type, and onBindViewHolder chooses the binding by holder class. The header text comes from
 * static fields of TeamScorecardFragment, so those must hold the team name and score before rows
 * bind.
 */
package app.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.match.ui.TeamScorecardFragment;
import app.match.model.scorecard.Team1BattingEntry;
import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;

public class BattingScorecardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public BattingScorecardAdapter(FragmentActivity activity, ArrayList<Team1BattingEntry> battingList) {
        // The list is kept by reference, so changes the caller makes to it show up once the
        // adapter is notified.
        this.battingList = battingList;
    }

    public ArrayList<Team1BattingEntry> battingList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.batting_score_list_item, parent, false);
                return new ScorecardBatterHolder(layoutView);

            case 0:
                View layoutView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.batting_score_list_header, parent, false);
                return new ScorecardHeaderHolder(layoutView2);
        }
        // getItemViewType returns only 0 or 1, so rows of this adapter never reach this return.
        return null;

    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // A batter row takes each column as text from the entry at this position. For example,
        // [null, A, B] binds the header at 0 and batters A and B at 1 and 2.
        if (holder instanceof ScorecardBatterHolder) {
            ScorecardBatterHolder scorecardBatterHolder = (ScorecardBatterHolder) holder;
            scorecardBatterHolder.batsmanName.setText(battingList.get(position).batsmanName);
            scorecardBatterHolder.runs.setText(battingList.get(position).runs);
            scorecardBatterHolder.balls.setText(battingList.get(position).balls);
            scorecardBatterHolder.fours.setText(battingList.get(position).fours);
            scorecardBatterHolder.sixes.setText(battingList.get(position).sixes);
            scorecardBatterHolder.strikeRate.setText(battingList.get(position).strikeRate);
            scorecardBatterHolder.dismissal.setText(battingList.get(position).dismissal);

        } else if (holder instanceof ScorecardHeaderHolder) {
            ScorecardHeaderHolder scorecardHeaderHolder = (ScorecardHeaderHolder) holder;
            // These are static, shared values rather than anything in battingList, so every header
            // row in the list shows the same team and score.
            scorecardHeaderHolder.teamName.setText(TeamScorecardFragment.teamName);
            scorecardHeaderHolder.score.setText(TeamScorecardFragment.teamScore);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // The null check alone marks header rows; a list holding only batters has no header.
        if (battingList.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return battingList.size();
    }

    public class ScorecardBatterHolder extends RecyclerView.ViewHolder {

        public TextView batsmanName, runs, balls, fours, sixes, strikeRate, dismissal;

        public ScorecardBatterHolder(View v) {
            super(v);
            batsmanName = (TextView) v.findViewById(R.id.batsmanName);
            runs = (TextView) v.findViewById(R.id.batsmanNameRun);
            balls = (TextView) v.findViewById(R.id.batsmanBall);
            fours = (TextView) v.findViewById(R.id.batsman4s);
            sixes = (TextView) v.findViewById(R.id.batsman6s);
            strikeRate = (TextView) v.findViewById(R.id.batsmanSR);
            dismissal = (TextView) v.findViewById(R.id.battingOut);
        }
    }

    public class ScorecardHeaderHolder extends RecyclerView.ViewHolder {

        public TextView score, teamName;

        public ScorecardHeaderHolder(View v) {
            super(v);
            score = (TextView) v.findViewById(R.id.txt_score);
            teamName = (TextView) v.findViewById(R.id.txt_team_name);
        }
    }

}
