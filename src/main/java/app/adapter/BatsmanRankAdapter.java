/*
 * Shows BattingRecord entries as ranking rows (rank, player name and points) in a RecyclerView,
 * with a Filter that narrows the rows by a search query. items holds the full list and
 * filteredItems the shown one. getItemCount and onBindViewHolder read only filteredItems, and the
 * filter replaces it and then calls notifyDataSetChanged.
 */
package app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.BattingRecord;
import velsario.cricketliveline.cricketscore.R;

import java.util.List;

public class BatsmanRankAdapter extends RecyclerView.Adapter {
    public List<BattingRecord> items;
    public List<BattingRecord> filteredItems;

    public BatsmanRankAdapter(List<BattingRecord> items, Activity activity) {
        this.items = items;
        // Both fields share one list object at first, so nothing is hidden until a filter
        // publishes a result.
        filteredItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_list_item, parent, false);
        return new BatsmanRankHolder(layoutView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final BatsmanRankHolder rankHolder = (BatsmanRankHolder) holder;

        // The position refers to filteredItems; after a search such as "ab" matches two of ten
        // records, positions 0 and 1 are those two.
        rankHolder.rank.setText(filteredItems.get(position).rank);
        rankHolder.playerName.setText(filteredItems.get(position).playerName);
        rankHolder.points.setText(filteredItems.get(position).points);
    }


    @Override
    public int getItemCount() {
        return filteredItems.size();
    }


    public Filter getFilter() {
        // A fresh filter comes with every call; its result lands in this adapter's filteredItems.
        return new BatsmanRankFilter(this);
    }

    public class BatsmanRankHolder extends RecyclerView.ViewHolder {

        public TextView rank, playerName, points;

        public BatsmanRankHolder(View view) {
            super(view);
            ImageView playerImage = (ImageView) view.findViewById(R.id.playerImage);
            rank = (TextView) view.findViewById(R.id.rank);
            playerName = (TextView) view.findViewById(R.id.playerName);
            points = (TextView) view.findViewById(R.id.points);
            TextView rating = (TextView) view.findViewById(R.id.rating);
        }
    }
}
