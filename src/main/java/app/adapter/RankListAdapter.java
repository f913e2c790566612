/*
 * Shows a ranking list with one row per player, each with an image loaded through Glide. It holds
 * two lists: allPlayers is the full set, and visiblePlayers is what is drawn. Both start as the
 * same list. RankFilter, created by createFilter, reads allPlayers and replaces visiblePlayers
 * with its result, and getItemCount and onBindViewHolder follow visiblePlayers.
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
import com.bumptech.glide.Glide;

import velsario.cricketliveline.cricketscore.R;

import app.model.RankedPlayer;

import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter {

    public List<RankedPlayer> allPlayers;
    public List<RankedPlayer> visiblePlayers;

    public Activity activity;

    /**
     * Both fields are set to the same list reference, so until a filter runs, every player in it
     * is shown.
     */
    public RankListAdapter(List<RankedPlayer> players, Activity activity) {
        this.allPlayers = players;
        this.visiblePlayers = players;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_list_item, parent, false);
        return new RankViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so an unmatched query gives zero rows.
        return visiblePlayers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankViewHolder h = (RankViewHolder) holder;
        // Every value is read from visiblePlayers, which a filter replaces only on the main thread
        // before it redraws.
        h.rankText.setText(visiblePlayers.get(position).rank);
        h.nameText.setText(visiblePlayers.get(position).displayName);
        h.pointsText.setText(visiblePlayers.get(position).points);
        h.ratingText.setText(visiblePlayers.get(position).rating);

        // The row image comes from imageUrl and goes into playerImageView through Glide with this
        // activity.
        Glide.with(activity).load(visiblePlayers.get(position).imageUrl).into(h.playerImageView);
    }

    public class RankViewHolder extends RecyclerView.ViewHolder {

        public ImageView playerImageView;
        public TextView rankText;
        public TextView nameText;
        public TextView pointsText;
        public TextView ratingText;

        public RankViewHolder(View itemView) {
            super(itemView);
            playerImageView = (ImageView) itemView.findViewById(R.id.playerImage);
            rankText = (TextView) itemView.findViewById(R.id.rank);
            nameText = (TextView) itemView.findViewById(R.id.playerName);
            pointsText = (TextView) itemView.findViewById(R.id.points);
            ratingText = (TextView) itemView.findViewById(R.id.rating);
        }
    }

    /**
     * Each call returns a new RankFilter bound to this adapter.
     */
    public Filter createFilter() {
        return new RankFilter(this);
    }
}
