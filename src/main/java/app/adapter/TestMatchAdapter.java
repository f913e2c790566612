/*
 * Binds Match records to item_compete cards, the same layout used for scheduled and series
 * matches. The holder looks up the views once, and each bind copies the date, names, result, match
 * name and stadium unchanged and loads the two flag URLs through Glide. A TestMatchClickListener
 * is attached per card and opens a detail screen of its own for these matches. The list is read
 * live by reference for the item count and for each bind.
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

import app.model.Match;
import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;
import java.util.List;

public class TestMatchAdapter extends RecyclerView.Adapter {


    /**
     * Both are overwritten on every bind, so they reflect only the row bound last.
     */
    public String team1Flag, team2Flag;

    public List<Match> matches;
    public Activity activity;

    public TestMatchAdapter(ArrayList<Match> matches, FragmentActivity activity) {
        this.matches = matches;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only ever creates TestMatchViewHolder
        // instances.
        TestMatchViewHolder vh = (TestMatchViewHolder) viewHolder;
        Match match = matches.get(i);

        vh.dateText.setText(match.date);

        team1Flag =  match.team1Flag ;
        team2Flag = match.team2Flag ;
        // Flag values are used as Glide sources as stored; each load is asynchronous and replaces
        // any pending load on the recycled view.
        Glide.with(activity).load(team1Flag).into(vh.team1Image);
        Glide.with(activity).load(team2Flag).into(vh.team2Image);


        vh.team1NameText.setText(match.team1Name);
        vh.team2NameText.setText(match.team2Name);

        vh.resultText.setText(match.result);

        vh.matchNameText.setText(match.matchName);

        vh.stadiumText.setText(match.stadium);

        // Rebuilding the listener on each bind ties the card to the match at its current position,
        // not to a row it showed earlier.
        vh.cardMain.setOnClickListener(new TestMatchClickListener(this,matches.get(i)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_compete, viewGroup, false);
        return new TestMatchViewHolder(itemView);
    }

    /**
     * Finds the item_compete views once per created card; the ids match those used by
     * MatchListAdapter and SeriesMatchAdapter.
     */
    class TestMatchViewHolder extends RecyclerView.ViewHolder {
        public CardView cardMain;
        public TextView dateText,team1NameText,team2NameText,resultText,matchNameText,stadiumText;
        public ImageView team1Image,team2Image;
        public TestMatchViewHolder(View itemView) {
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
