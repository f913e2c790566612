/*
 * Feeds a RecyclerView with a fall-of-wickets list, where a null slot is the header and each other
 * slot is one wicket line. The view type follows from whether a slot is null, and it picks both
 * the layout to inflate and the holder class. onBindViewHolder then sets one text per row. The
 * header is built from the static teamName of Team2FirstInningsFragment.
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

import app.model.entry.FallOfWicketEntry;

public class FallOfWicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference; for example, [null, W1, W2] shows a header followed by two wicket lines.
     */
    public ArrayList<FallOfWicketEntry> items;

    public FallOfWicketAdapter(FragmentActivity activity, ArrayList<FallOfWicketEntry> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null is the only header marker, so the caller must insert it itself.
        if (items.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fall_wicket_list_item, parent, false);
            return new FallOfWicketItemViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fall_score_list_header, parent, false);
            return new FallOfWicketHeaderViewHolder(v);
        } else {
            return null;
        }
    }

    public class FallOfWicketItemViewHolder extends RecyclerView.ViewHolder {
        public TextView wicketText;

        public FallOfWicketItemViewHolder(View v) {
            super(v);

            wicketText = (TextView) v.findViewById(R.id.txt_fall_wicket);
        }
    }

    public class FallOfWicketHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView teamNameText;

        public FallOfWicketHeaderViewHolder(View v) {
            super(v);
            teamNameText = (TextView) v.findViewById(R.id.txt_team_name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FallOfWicketItemViewHolder) {
            FallOfWicketItemViewHolder h = (FallOfWicketItemViewHolder) holder;
            // Each entry fills a single TextView with its wicket text, unchanged.
            h.wicketText.setText(items.get(position).wicket);
        } else if (holder instanceof FallOfWicketHeaderViewHolder) {
            FallOfWicketHeaderViewHolder h = (FallOfWicketHeaderViewHolder) holder;
            // For teamName "India" this gives "India Fall Wickets"; a null teamName gives "null
            // Fall Wickets" through string concatenation.
            h.teamNameText.setText(Team2FirstInningsFragment.teamName + " Fall Wickets");
        }
    }


}
