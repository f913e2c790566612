/*
 * Feeds a RecyclerView with upcoming matches from a list in which null slots mark date headers.
 * getItemViewType labels each slot as type 0 or 1, onCreateViewHolder inflates item_date or
 * item_upcom for that label, and onBindViewHolder fills the holder it picks by class. A header has
 * no data of its own and borrows the date of the match right after it, so each null must sit
 * directly before a match. Match cards load both team logos through Glide with the activity.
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

import app.model.OdiMatch;
import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists upcoming matches with date headers. A null entry in matches is a header row, and any other
 * entry is a match card.
 */
public class UpcomingOdiMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so the caller's list is what gets counted and bound, with positions that
     * include the header slots.
     */
    public List<OdiMatch> matches;
    /**
     * Passed to Glide.with, so logo loads follow this activity's lifecycle.
     */
    public Activity activity;
    public String team1Logo;
    public String team2Logo;

  public UpcomingOdiMatchAdapter(ArrayList<OdiMatch> matches, FragmentActivity activity) {
        this.matches = matches;
        this.activity = activity;
    }

    /**
     * Null items map to type 0 (date header) and all others to type 1. onCreateViewHolder handles
     * exactly these two values.
     */
    @Override
    public int getItemViewType(int position) {
        if (matches.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than 0 or 1 falls through and returns null.
        switch (viewType) {

            case 0:
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
                return new UpcomingDateHolder(layoutView);

            case 1:
                View layoutView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcom, parent, false);
                return new UpcomingMatchHolder(layoutView2);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Choosing by holder class matches the view type, since each type builds exactly one
        // holder class.
        if (holder instanceof UpcomingDateHolder) {

            // a date header (null item) shows the date of the match that follows it
            UpcomingDateHolder upcomingDateHolder = (UpcomingDateHolder) holder;
            // A null entry must never be last and must be followed by a non-null match, since the
            // header reads position + 1.
            String matchTime = !matches.get(position + 1).date.isEmpty() ? matches.get(position + 1).date : "";
            // Keeps the text before the last comma, adds " ," and then up to five characters after
            // that comma, so "ab,cdefghij" becomes "ab ,cdefg". A date with no comma is shown as it
            // is.
            String modifiedDate = !matchTime.contains(",") ? matchTime : matchTime.substring(0, matchTime.lastIndexOf(",")) + " ," + matchTime.substring(
                    matchTime.lastIndexOf(",") + 1, Math.min(matchTime.lastIndexOf(",") + 6, matchTime.length()));
            // Another trace: "Jan 5, 2019 10:00" splits at its last comma, at index 5, into "Jan
            // 5", then " ," and the five characters " 2019", giving "Jan 5 , 2019" with the time
            // dropped.
            upcomingDateHolder.date.setText(modifiedDate);
        } else if (holder instanceof UpcomingMatchHolder) {

            // Type 1 slots are never null, so the match fields can be read directly.
            OdiMatch odiMatch = matches.get(position);
            UpcomingMatchHolder upcomingMatchHolder = (UpcomingMatchHolder) holder;
            upcomingMatchHolder.matchDate.setText(odiMatch.date);
            // These fields are overwritten on every bind, so they only hold the logos of the row
            // bound most recently.
            team1Logo = odiMatch.team1Logo;
            team2Logo = odiMatch.team2Logo;
            // Glide replaces any pending load into the same ImageView, so a recycled card ends up
            // showing this row's logos.
            Glide.with(activity).load(team1Logo).into(upcomingMatchHolder.team1Image);
            Glide.with(activity).load(team2Logo).into(upcomingMatchHolder.team2Image);
            upcomingMatchHolder.team1Name.setText(odiMatch.team1Name);
            upcomingMatchHolder.team2Name.setText(odiMatch.team2Name);
            upcomingMatchHolder.result.setText(odiMatch.result);

            upcomingMatchHolder.matchName.setText(odiMatch.matchName);
            upcomingMatchHolder.stadium.setText(odiMatch.stadium);
        }

    }

    @Override
    public int getItemCount() {
        // Header slots are counted as well, so three matches under two date headers give five
        // rows.
        return matches.size();
    }

    /**
     * Holds the card's views, looked up once each time item_upcom is inflated, so binds only set
     * values.
     */
    class UpcomingMatchHolder extends RecyclerView.ViewHolder {

        public TextView matchDate;
        public ImageView team1Image;
        public ImageView team2Image;
        public TextView team1Name;
        public TextView team2Name;
        public TextView result;
        public TextView matchName;
        public TextView stadium;

        public UpcomingMatchHolder(View view) {
            super(view);
            CardView cardMain = (CardView) view.findViewById(R.id.card_main);
            matchDate = (TextView) view.findViewById(R.id.txt_date);
            team1Image = (ImageView) view.findViewById(R.id.img_team1);
            team2Image = (ImageView) view.findViewById(R.id.img_team2);
            team1Name = (TextView) view.findViewById(R.id.txt_team1_name);
            team2Name = (TextView) view.findViewById(R.id.txt_team2_name);
            result = (TextView) view.findViewById(R.id.txt_result);
            matchName = (TextView) view.findViewById(R.id.txt_match_name);
            stadium = (TextView) view.findViewById(R.id.txt_stadium);
        }
    }

    /**
     * Finds txt_date in item_date. The card layout has its own txt_date, which UpcomingMatchHolder
     * reads.
     */
    class UpcomingDateHolder extends RecyclerView.ViewHolder {
        public TextView date;

        public UpcomingDateHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.txt_date);
        }
    }
}
