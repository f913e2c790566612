/*
 * Adapter for a fall-of-wickets list. getItemViewType reads null entries as headers,
 * onCreateViewHolder inflates the header or wicket layout for that type, and onBindViewHolder
 * writes either the entry's wicket text or a title built from the static
 * TeamScorecardFragment.teamName. Because the title reads that static field at bind time, it must
 * hold the right team before the list is shown.
 */
package app.match.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import velsario.cricketliveline.cricketscore.R;

import app.match.ui.TeamScorecardFragment;

import java.util.ArrayList;

import app.match.model.scorecard.Team1FallOfWicketEntry;

/**
 * Fall-of-wicket list of a Test scorecard page. A null entry is the header, and every other
 * entry is one wicket line.
 */
public class FallOfWicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One list decides both the row count and the kind of each row.
     */
    public ArrayList<Team1FallOfWicketEntry> items;

    public FallOfWicketsAdapter(FragmentActivity activity, ArrayList<Team1FallOfWicketEntry> items) {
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
        // Any view type other than 0 or 1 returns null. getItemViewType produces only those two
        // values.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fall_wicket_list_item, parent, false);
            return new FallOfWicketsItemViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fall_score_list_header, parent, false);
            return new FallOfWicketsHeaderViewHolder(v);
        } else {
            return null;
        }
    }

    public class FallOfWicketsItemViewHolder extends RecyclerView.ViewHolder {
        public TextView wicketText;

        /**
         * The wicket TextView is looked up once per holder and reused on every rebind.
         */
        public FallOfWicketsItemViewHolder(View v) {
            super(v);

            wicketText = (TextView) v.findViewById(R.id.txt_fall_wicket);
        }
    }

    public class FallOfWicketsHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView teamNameText;

        public FallOfWicketsHeaderViewHolder(View v) {
            super(v);
            teamNameText = (TextView) v.findViewById(R.id.txt_team_name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FallOfWicketsItemViewHolder) {
            FallOfWicketsItemViewHolder h = (FallOfWicketsItemViewHolder) holder;
            // Example: a list [null, e] shows the title row, then e.wicket as the text of the
            // second row, with no formatting.
            h.wicketText.setText(items.get(position).wicket);
        } else if (holder instanceof FallOfWicketsHeaderViewHolder) {
            FallOfWicketsHeaderViewHolder h = (FallOfWicketsHeaderViewHolder) holder;
            // The static teamName gets a fixed suffix. For example, "X" gives "X Fall Wickets".
            h.teamNameText.setText(TeamScorecardFragment.teamName + " Fall Wickets");
        }
    }


}
