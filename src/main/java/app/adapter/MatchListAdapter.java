/*
 * Binds ScheduledMatch records to item_compete cards. onCreateViewHolder inflates a card and
 * MatchViewHolder finds its views once. onBindViewHolder copies the date, team names, result,
 * match name and stadium unchanged and loads both flag URLs with Glide. Each card gets a
 * MatchListClickListener holding its match, which opens the detail screen by match key. The list
 * is held by reference, so the item count and each bind follow whatever the list contains at that
 * time.
 */
package app.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;

import app.model.ScheduledMatch;
import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;
import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter {


    /**
     * Both are reassigned on every bind, so after a pass they hold the URLs of the last row bound.
     */
    public String team1Flag, team2Flag;

    public List<ScheduledMatch> matches;
    public Activity activity;

    public MatchListAdapter(ArrayList<ScheduledMatch> matches, FragmentActivity activity) {
        this.matches = matches;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder creates only MatchViewHolder instances.
        MatchViewHolder vh = (MatchViewHolder) viewHolder;
        ScheduledMatch match = matches.get(i);


        vh.dateText.setText(match.date);

        team1Flag =  match.team1Flag ;
        team2Flag = match.team2Flag ;
        // The flag values go to Glide directly as sources, whereas LiveMatchAdapter builds its
        // URLs from flag names.
        Glide.with(activity).load(team1Flag).into(vh.team1Image);
        Glide.with(activity).load(team2Flag).into(vh.team2Image);


        vh.team1NameText.setText(match.team1Name);
        vh.team2NameText.setText(match.team2Name);

        vh.resultText.setText(match.result);

        vh.matchNameText.setText(match.matchName);

        vh.stadiumText.setText(match.stadium);

        // The listener is rebuilt on every bind so that a recycled card opens the match at its
        // current position.
        vh.cardMain.setOnClickListener(new MatchListClickListener(this,matches.get(i)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_compete, viewGroup, false);
        return new MatchViewHolder(itemView);
    }

    /**
     * Caches the views of item_compete; SeriesMatchAdapter and TestMatchAdapter look up the same
     * ids in the same layout.
     */
    class MatchViewHolder extends RecyclerView.ViewHolder {
        public CardView cardMain;
        public TextView dateText,team1NameText,team2NameText,resultText,matchNameText,stadiumText;
        public ImageView team1Image,team2Image;
        public MatchViewHolder(View itemView) {
            super(itemView);


            cardMain =  (CardView) itemView.findViewById(R.id.card_main);

            dateText = (TextView) itemView.findViewById(R.id.txt_date);

            team1Image = (ImageView) itemView.findViewById(R.id.img_team1);
            team2Image = (ImageView) itemView.findViewById(R.id.img_team2);

            team1NameText = (TextView) itemView.findViewById(R.id.txt_team1_name);
            team2NameText = (TextView) itemView.findViewById(R.id.txt_team2_name);
            resultText = (TextView) itemView.findViewById(R.id.txt_result);
            matchNameText = (TextView) itemView.findViewById(R.id.txt_match_name);
            stadiumText = (TextView) itemView.findViewById(R.id.txt_stadium);
        }
    }
}
