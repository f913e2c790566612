/*
 * Lays out one team's bowling figures in a RecyclerView, mixing a header row with one row per
 * bowler. A null entry in bowlingList stands for a header. getItemViewType maps null to 0 and
 * other entries to 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it by holder class. The header label is read from the static teamKey field of
 * Team1FirstInningsFragment, so that field must be set before binding.
 */
package app.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.match.ui.Team1FirstInningsFragment;
import app.match.model.scorecard.Team1BowlingEntry;
import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;

public class BowlingScorecardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public BowlingScorecardAdapter(FragmentActivity activity, ArrayList<Team1BowlingEntry> bowlingList) {
        // The list is kept by reference, and entries are read straight from it on every bind.
        this.bowlingList = bowlingList;

    }

    public ArrayList<Team1BowlingEntry> bowlingList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.balling_score_list_item, parent, false);
                return new BowlingBowlerHolder(layoutView);

            case 0:
                View layoutView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.bowling_score_list_header, parent, false);
                return new BowlingHeaderHolder(layoutView2);
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;

    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Each bowler column is passed to setText as stored in the entry, with no formatting done
        // here.
        if (holder instanceof BowlingBowlerHolder) {
            BowlingBowlerHolder bowlingHolder = (BowlingBowlerHolder) holder;
            bowlingHolder.bowlerName.setText(bowlingList.get(position).bowlerName);
            bowlingHolder.overs.setText(bowlingList.get(position).overs);
            bowlingHolder.maidens.setText(bowlingList.get(position).maidens);
            bowlingHolder.runs.setText(bowlingList.get(position).runs);
            bowlingHolder.wickets.setText(bowlingList.get(position).wickets);
            bowlingHolder.economy.setText(bowlingList.get(position).economy);

        } else if (holder instanceof BowlingHeaderHolder) {
            BowlingHeaderHolder bowlingHeaderHolder = (BowlingHeaderHolder) holder;
            // The header shows teamKey in its teamName view and binds no score, since this header
            // holder has only the one TextView.
            bowlingHeaderHolder.teamName.setText(Team1FirstInningsFragment.teamKey);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Null marks a header; for example, [null, X, Y] gives types 0, 1, 1.
        if (bowlingList.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return bowlingList.size();
    }

    public class BowlingBowlerHolder extends RecyclerView.ViewHolder {

        public TextView bowlerName, overs, maidens, runs, wickets, economy;

        public BowlingBowlerHolder(View v) {
            super(v);
            bowlerName = (TextView) v.findViewById(R.id.bowlerName);
            overs = (TextView) v.findViewById(R.id.bowlingover);
            maidens = (TextView) v.findViewById(R.id.ballingMaiden);
            runs = (TextView) v.findViewById(R.id.ballingRuns);
            wickets = (TextView) v.findViewById(R.id.ballingWicket);
            economy = (TextView) v.findViewById(R.id.ballingEco);

        }
    }

    public class BowlingHeaderHolder extends RecyclerView.ViewHolder {

        public TextView teamName;

        public BowlingHeaderHolder(View v) {
            super(v);
            teamName = (TextView) v.findViewById(R.id.txt_team_name);
        }
    }

}
