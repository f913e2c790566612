/*
 * Binds SeriesMatch records to the same item_compete card that MatchListAdapter uses. The holder
 * finds the card's views once, and each bind copies the date, names, result, match name and
 * stadium unchanged and loads both flag URLs with Glide. Each card gets a SeriesMatchClickListener
 * that opens the match detail screen by key. The list and activity are held by reference, and the
 * activity serves both as the Glide context and as the context the listener navigates from.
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

import app.model.SeriesMatch;
import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;
import java.util.List;

public class SeriesMatchAdapter extends RecyclerView.Adapter {


    /**
     * Both are overwritten on every bind and end up holding the last bound row's flag URLs.
     */
    public String team1Flag, team2Flag;

    public List<SeriesMatch> matches;
    public Activity activity;

    public SeriesMatchAdapter(ArrayList<SeriesMatch> matches, FragmentActivity activity) {
        this.matches = matches;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder returns only SeriesMatchViewHolder instances.
        SeriesMatchViewHolder vh = (SeriesMatchViewHolder) viewHolder;
        SeriesMatch match = matches.get(i);

        vh.dateText.setText(match.date);

        team1Flag =  match.team1Flag ;
        team2Flag = match.team2Flag ;
        // Glide takes the flag values exactly as stored in the match and loads them
        // asynchronously, replacing any pending load on a recycled view.
        Glide.with(activity).load(team1Flag).into(vh.team1Image);
        Glide.with(activity).load(team2Flag).into(vh.team2Image);


        vh.team1NameText.setText(match.team1Name);
        vh.team2NameText.setText(match.team2Name);

        vh.resultText.setText(match.result);

        vh.matchNameText.setText(match.matchName);

        vh.stadiumText.setText(match.stadium);

        // A fresh listener per bind keeps a recycled card pointing at the series match now at its
        // position.
        vh.cardMain.setOnClickListener(new SeriesMatchClickListener(this,matches.get(i)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_compete, viewGroup, false);
        return new SeriesMatchViewHolder(itemView);
    }

    /**
     * Caches the item_compete views; every id looked up here must exist in that layout, otherwise
     * the matching field is null and binding fails.
     */
    class SeriesMatchViewHolder extends RecyclerView.ViewHolder {
        public CardView cardMain;
        public TextView dateText,team1NameText,team2NameText,resultText,matchNameText,stadiumText;
        public ImageView team1Image,team2Image;
        public SeriesMatchViewHolder(View itemView) {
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
