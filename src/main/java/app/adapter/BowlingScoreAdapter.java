/*
 * Feeds a RecyclerView with a bowling scorecard, using the same null-as-header scheme as the
 * batting adapter. A null slot becomes a header row and every other slot becomes one bowler's
 * line. getItemViewType picks 0 or 1, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it by holder class. The header only shows a single text, read from the
 * static teamKey of Team2FirstInningsFragment.
 */
package app.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import velsario.cricketliveline.cricketscore.R;

import app.match.ui.Team2FirstInningsFragment;

import java.util.ArrayList;

import app.model.entry.BowlingEntry;

public class BowlingScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller by reference; a null element stands for the header row.
     */
    public ArrayList<BowlingEntry> items;

    public BowlingScoreAdapter(FragmentActivity activity, ArrayList<BowlingEntry> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [null, X, Y, Z] yields types 0, 1, 1, 1, which is one header followed by
        // three bowlers.
        if (items.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 uses the balling_score_list_item layout and type 0 the bowling header layout;
        // both numbers must agree with getItemViewType.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.balling_score_list_item, parent, false);
            return new BowlingItemViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bowling_score_list_header, parent, false);
            return new BowlingHeaderViewHolder(v);
        } else {
            return null;
        }

    }

    public class BowlingItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView overText;
        public TextView maidensText;
        public TextView runsText;
        public TextView wicketsText;
        public TextView economyText;

        public BowlingItemViewHolder(View v) {
            super(v);

            nameText = (TextView) v.findViewById(R.id.bowlerName);
            overText = (TextView) v.findViewById(R.id.bowlingover);
            maidensText = (TextView) v.findViewById(R.id.ballingMaiden);
            runsText = (TextView) v.findViewById(R.id.ballingRuns);
            wicketsText = (TextView) v.findViewById(R.id.ballingWicket);
            economyText = (TextView) v.findViewById(R.id.ballingEco);
        }
    }

    public class BowlingHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView teamNameText;

        public BowlingHeaderViewHolder(View v) {
            super(v);
            teamNameText = (TextView) v.findViewById(R.id.txt_team_name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BowlingItemViewHolder) {
            BowlingItemViewHolder h = (BowlingItemViewHolder) holder;
            // The entry at this position is non-null, since only non-null slots reach an item
            // holder; each text is set as stored.
            h.nameText.setText(items.get(position).name);
            h.overText.setText(items.get(position).overs);
            h.maidensText.setText(items.get(position).maidens);
            h.runsText.setText(items.get(position).runs);
            h.wicketsText.setText(items.get(position).wickets);
            h.economyText.setText(items.get(position).economy);
        } else if (holder instanceof BowlingHeaderViewHolder) {
            BowlingHeaderViewHolder h = (BowlingHeaderViewHolder) holder;
            // This reads teamKey, not teamName as the batting header does, so it shows whatever
            // string that static key field holds.
            h.teamNameText.setText(Team2FirstInningsFragment.teamKey);
        }
    }


}
