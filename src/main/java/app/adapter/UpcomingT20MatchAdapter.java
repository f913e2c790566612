/*
 * Feeds a RecyclerView with CommentaryItem entries, where null slots stand for date headers.
 * getItemViewType labels each slot, onCreateViewHolder inflates item_date for headers and
 * item_upcom for rows, and onBindViewHolder decides what to do from the holder's class. A header
 * reads the date of the next slot, so every null must sit right before a non-null item. Rows load
 * both team flags through Glide with the activity.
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

import app.model.CommentaryItem;
import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows CommentaryItem rows in item_upcom. Null entries in the list act as date headers for the
 * rows after them.
 */
public class UpcomingT20MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Kept by reference, and its positions count header slots as well as rows.
     */
    public List<CommentaryItem> items;
    /**
     * Given to Glide.with, so flag loads are tied to this activity's lifecycle.
     */
    public Activity activity;
    public String team1Flag, team2Flag;


    public UpcomingT20MatchAdapter(ArrayList<CommentaryItem> items, FragmentActivity activity) {
        this.items = items;


        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A null slot is a date header (type 0) and anything else a row (type 1).
        // onCreateViewHolder handles only these two types.
        return (items.get(position) == null) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {


        if (viewHolder instanceof DateViewHolder) {
            DateViewHolder dateHolder = (DateViewHolder)viewHolder;

            // a date header shows the date of the item that follows it
            String date = "";

           // A header must be followed by a non-null item. items.get(i + 1) throws past the end of
           // the list, and a following null fails on .date.
           if ( !items.get(i + 1).date.isEmpty()) {
               date = (items.get(i + 1).date);
           }
            // Text after the last comma is cut to five characters, with " ," put in front. For
            // example, "x, y, 12345678" becomes "x, y , 1234". Without a comma the date is shown
            // as is.
            int comma = date.lastIndexOf(",");
            // Stays the full date when there is no comma, and stays "" when the next item's date
            // is empty.
            String shownDate = date;
            if (comma >= 0) {
                // Another trace: "Jan 5, 2019 10:00" has its last comma at 5 and becomes "Jan 5 ,
                // 2019", so anything past the fifth character after the comma is dropped. The end
                // index is capped at the length, so a short tail such as "a,bc" gives "a ,bc".
                shownDate = date.substring(0, comma)+" ,"+date.substring(comma+1,Math.min(comma+6, date.length())) ;
            }

            dateHolder.dateText.setText(shownDate);
        }
        else if (viewHolder instanceof CommentaryViewHolder) {
            // Only non-null slots get a CommentaryViewHolder, so the item's fields can be read
            // here.
            CommentaryItem commentaryItem = items.get(i);

            CommentaryViewHolder matchHolder = (CommentaryViewHolder)viewHolder;

            matchHolder.dateText.setText(commentaryItem.date);

            // Overwritten on every bind, so they hold only the last row's flags.
            team1Flag =  commentaryItem.team1Flag ;
            team2Flag = commentaryItem.team2Flag ;
            // This load replaces any earlier pending one into the same ImageView, so a recycled
            // row ends up showing this row's flags.
            Glide.with(activity).load(team1Flag).into(matchHolder.team1Image);
            Glide.with(activity).load(team2Flag).into(matchHolder.team2Image);


            matchHolder.team1NameText.setText(commentaryItem.team1Name);
            matchHolder.team2NameText.setText(commentaryItem.team2Name);

            matchHolder.resultText.setText(commentaryItem.result);

            matchHolder.matchNameText.setText(commentaryItem.matchName);

            matchHolder.stadiumText.setText(commentaryItem.stadium);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        // Type 0 goes with DateViewHolder and type 1 with CommentaryViewHolder. onBindViewHolder
        // relies on this pairing to tell headers from rows.
        if (i == 0) {
            View  itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_date, viewGroup, false);

            return new DateViewHolder(itemView);
        }
        else if (i == 1)
        {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_upcom, viewGroup, false);
            return new CommentaryViewHolder(itemView);
        }
        return null;
    }


    class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;


        public DateViewHolder(View itemView) {
            super(itemView);
            // This is the same id as the row layout's date text, but here it is looked up in
            // item_date.
            dateText = (TextView) itemView.findViewById(R.id.txt_date);
        }
    }


    /**
     * Holds the row's views, found once per inflation, so binds only set values.
     */
    class CommentaryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText,team1NameText,team2NameText,resultText,matchNameText,stadiumText;
        public ImageView team1Image,team2Image;
        public CommentaryViewHolder(View itemView) {
            super(itemView);


            CardView cardMain =  (CardView) itemView.findViewById(R.id.card_main);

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
