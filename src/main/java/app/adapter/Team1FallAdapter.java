/*
 * Feeds a RecyclerView with the fall-of-wicket entries in items, turning each entry into a header
 * row or a wicket line. getItemViewType picks type 0 or 1 from the entry, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills that holder after checking
 * its class. The header text comes from the static teamName on Team1FirstInningsFragment, not from
 * the list, so that value must be set before the header is bound.
 */
package app.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import velsario.cricketliveline.cricketscore.R;

import app.match.ui.Team1FirstInningsFragment;

import java.util.ArrayList;

import app.match.model.scorecard.Team1FallOfWicketEntry;

/**
 * Fall-of-wicket list for the first team of a limited-overs match. A null entry is the header,
 * and every other entry is one wicket line.
 */
public class Team1FallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header slots count as items, so a list of one null and three wickets gives four rows, and
     * positions include the header.
     */
    public ArrayList<Team1FallOfWicketEntry> items;

    public Team1FallAdapter(FragmentActivity activity, ArrayList<Team1FallOfWicketEntry> items) {
        // The list is kept by reference, so changes made elsewhere show up on the next redraw.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks the header (a null entry), and 1 marks a wicket line.
        if (items.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the wicket-line layout and holder, and type 0 gets the header ones. These
        // pairs must match the values getItemViewType returns.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fall_wicket_list_item, parent, false);
            return new Team1FallItemViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fall_score_list_header, parent, false);
            return new Team1FallHeaderViewHolder(v);
        } else {
            return null;
        }
    }

    public class Team1FallItemViewHolder extends RecyclerView.ViewHolder {
        public TextView wicketText;

        public Team1FallItemViewHolder(View v) {
            super(v);

            // Looked up once when the holder is created, so binding only sets text.
            wicketText = (TextView) v.findViewById(R.id.txt_fall_wicket);
        }
    }

    public class Team1FallHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView teamNameText;

        public Team1FallHeaderViewHolder(View v) {
            super(v);
            teamNameText = (TextView) v.findViewById(R.id.txt_team_name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checking the holder class gives the same answer as the view type, because each type
        // builds exactly one holder class.
        if (holder instanceof Team1FallItemViewHolder) {
            Team1FallItemViewHolder h = (Team1FallItemViewHolder) holder;
            // Only non-null entries reach this branch, so reading wicket never touches the
            // header's null slot.
            h.wicketText.setText(items.get(position).wicket);
        } else if (holder instanceof Team1FallHeaderViewHolder) {
            Team1FallHeaderViewHolder h = (Team1FallHeaderViewHolder) holder;
            // The static teamName gets a fixed suffix. For example, "X" gives "X Fall Wickets".
            h.teamNameText.setText(Team1FirstInningsFragment.teamName + " Fall Wickets");
        }
    }


}
