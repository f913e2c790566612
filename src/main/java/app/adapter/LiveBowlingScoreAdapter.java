/*
 * Feeds a RecyclerView with a bowling scorecard for the innings that Team2SecondInningsFragment
 * shows. A null slot in items is the header and each other slot is one bowler. getItemViewType
 * chooses 0 or 1, which selects the header or item layout in onCreateViewHolder and the holder
 * class in onBindViewHolder. Apart from its items, the only outside value it reads is the static
 * teamKey, shown in the header.
 */
package app.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import velsario.cricketliveline.cricketscore.R;

import app.match.ui.Team2SecondInningsFragment;

import java.util.ArrayList;

import app.model.entry.BowlingEntry;

public class LiveBowlingScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by reference; a null entry marks where the header row goes.
     */
    public ArrayList<BowlingEntry> items;

    public LiveBowlingScoreAdapter(FragmentActivity activity, ArrayList<BowlingEntry> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [null, X, Y] yields types 0, 1, 1.
        if (items.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the balling_score_list_item layout and type 0 the bowling header layout,
        // matching getItemViewType.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.balling_score_list_item, parent, false);
            return new LiveBowlingItemViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bowling_score_list_header, parent, false);
            return new LiveBowlingHeaderViewHolder(v);
        } else {
            return null;
        }

    }

    public class LiveBowlingItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView overText;
        public TextView maidensText;
        public TextView runsText;
        public TextView wicketsText;
        public TextView economyText;

        public LiveBowlingItemViewHolder(View v) {
            super(v);

            nameText = (TextView) v.findViewById(R.id.bowlerName);
            overText = (TextView) v.findViewById(R.id.bowlingover);
            maidensText = (TextView) v.findViewById(R.id.ballingMaiden);
            runsText = (TextView) v.findViewById(R.id.ballingRuns);
            wicketsText = (TextView) v.findViewById(R.id.ballingWicket);
            economyText = (TextView) v.findViewById(R.id.ballingEco);
        }
    }

    public class LiveBowlingHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView teamNameText;

        public LiveBowlingHeaderViewHolder(View v) {
            super(v);
            teamNameText = (TextView) v.findViewById(R.id.txt_team_name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiveBowlingItemViewHolder) {
            LiveBowlingItemViewHolder h = (LiveBowlingItemViewHolder) holder;
            // Non-null here, because only non-null slots reach this holder; the stored strings are
            // shown unchanged.
            h.nameText.setText(items.get(position).name);
            h.overText.setText(items.get(position).overs);
            h.maidensText.setText(items.get(position).maidens);
            h.runsText.setText(items.get(position).runs);
            h.wicketsText.setText(items.get(position).wickets);
            h.economyText.setText(items.get(position).economy);
        } else if (holder instanceof LiveBowlingHeaderViewHolder) {
            LiveBowlingHeaderViewHolder h = (LiveBowlingHeaderViewHolder) holder;
            // The team-name view shows the static teamKey, which ScoreResponseHandler takes from
            // the first element of Matches_Detail_Test_Activity.tabTitles.
            h.teamNameText.setText(Team2SecondInningsFragment.teamKey);
        }
    }


}
