/*
 * Feeds a RecyclerView with one batting scorecard, in which a null slot in items marks the header
 * row and every other slot is one batter. getItemViewType maps null to 0 and non-null to 1, and
 * onCreateViewHolder inflates the header or item layout for that number. onBindViewHolder then
 * fills the row by checking the holder's class. The header text is read from the static teamName
 * and teamScore of Team2FirstInningsFragment rather than from items, so those fields should be set
 * before the list is drawn.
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

import app.model.entry.BattingEntry;

public class BattingScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and never copied, so whoever owns the list changes it and then calls
     * notifyDataSetChanged; for example, [null, A, B] gives three rows with types 0, 1, 1.
     */
    public ArrayList<BattingEntry> items;

    public BattingScoreAdapter(FragmentActivity activity, ArrayList<BattingEntry> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only null maps to the header type, so a list with no null slot shows no header at all.
        if (items.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two numbers must match getItemViewType: 1 gives a batter row and 0 gives the header.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.batting_score_list_item, parent, false);
            return new BattingItemViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.batting_score_list_header, parent, false);
            return new BattingHeaderViewHolder(v);
        } else {
            return null;
        }
    }

    public class BattingItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView runsText;
        public TextView ballsText;
        public TextView foursText;
        public TextView sixesText;
        public TextView strikeRateText;
        public TextView outText;

        public BattingItemViewHolder(View v) {
            super(v);

            nameText = (TextView) v.findViewById(R.id.batsmanName);
            runsText = (TextView) v.findViewById(R.id.batsmanNameRun);
            ballsText = (TextView) v.findViewById(R.id.batsmanBall);
            foursText = (TextView) v.findViewById(R.id.batsman4s);
            sixesText = (TextView) v.findViewById(R.id.batsman6s);
            strikeRateText = (TextView) v.findViewById(R.id.batsmanSR);
            outText = (TextView) v.findViewById(R.id.battingOut);
        }
    }

    public class BattingHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView scoreText;
        public TextView teamNameText;

        public BattingHeaderViewHolder(View v) {
            super(v);
            scoreText = (TextView) v.findViewById(R.id.txt_score);
            teamNameText = (TextView) v.findViewById(R.id.txt_team_name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BattingItemViewHolder) {
            BattingItemViewHolder h = (BattingItemViewHolder) holder;
            // items.get(position) is non-null here, because only non-null slots get type 1 and
            // therefore a BattingItemViewHolder; each field goes to setText exactly as stored.
            h.nameText.setText(items.get(position).name);
            h.runsText.setText(items.get(position).runs);
            h.ballsText.setText(items.get(position).balls);
            h.foursText.setText(items.get(position).fours);
            h.sixesText.setText(items.get(position).sixes);
            h.strikeRateText.setText(items.get(position).strikeRate);
            h.outText.setText(items.get(position).out);
        } else if (holder instanceof BattingHeaderViewHolder) {
            BattingHeaderViewHolder h = (BattingHeaderViewHolder) holder;
            // Both values are static, so every header row shows the same team and score whatever
            // its position.
            h.teamNameText.setText(Team2FirstInningsFragment.teamName);
            h.scoreText.setText(Team2FirstInningsFragment.teamScore);
        }
    }


}
