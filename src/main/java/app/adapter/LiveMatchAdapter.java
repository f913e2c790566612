/*
 * Binds a list of LiveMatch records to item_livematch cards in a RecyclerView. onCreateViewHolder
 * inflates a card, and LiveMatchViewHolder looks up its views once. onBindViewHolder then fills
 * those views from the match at the given position, loads both team flags with Glide and attaches
 * a LiveMatchClickListener that carries that match. The list and the activity are kept by
 * reference, so getItemCount and each bind read the list as it stands. The activity also supplies
 * the colours, the drawables, the Glide context and the context the click listener navigates from.
 */
package app.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;

import app.cricket.score.model.LiveMatch;
import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;
import java.util.List;

public class LiveMatchAdapter extends RecyclerView.Adapter {


    /**
     * Both are overwritten on every bind, so afterwards they hold the flag URLs of the most
     * recently bound row, not of any fixed position.
     */
    public String team1Flag, team2Flag;

    public List<LiveMatch> matches;
    public Activity activity;

    public LiveMatchAdapter(ArrayList<LiveMatch> matches, FragmentActivity activity) {
        this.matches = matches;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only ever creates LiveMatchViewHolder
        // instances.
        LiveMatchViewHolder vh = (LiveMatchViewHolder) viewHolder;



        LiveMatch liveMatch = matches.get(i);


        vh.dateText.setText(liveMatch.date);

        // State codes are compared as strings: "0" is upcoming, "1" is live and "2" is completed,
        // and each has its own text colour and indicator drawable. A state outside these three
        // changes neither stateText nor stateColorImage.
        if (liveMatch.state.equalsIgnoreCase("0")){
            vh.stateText.setText("Upcoming");
            vh.stateText.setTextColor(activity.getResources().getColor(R.color.color_upcoming));
            // Activity.getDrawable(int) exists only from API 21, so on older devices the indicator
            // image is left as it is while the text and its colour still change.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                vh.stateColorImage.setImageDrawable(activity.getDrawable(R.drawable.textshape_state_upcoming));
            }

        }
        else if (liveMatch.state.equalsIgnoreCase("1")){
            vh.stateText.setText("Live ");
            vh.stateText.setTextColor(activity.getResources().getColor(R.color.colorbhav1));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        vh.stateColorImage.setImageDrawable(activity.getDrawable(R.drawable.textshape_state_live));
            }

        }
        else if (liveMatch.state.equalsIgnoreCase("2")){
            vh.stateText.setText("Completed ");
            vh.stateText.setTextColor(activity.getResources().getColor(R.color.color_complete));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                vh.stateColorImage.setImageDrawable(activity.getDrawable(R.drawable.textshape_state_complete));
            }
        }



        // The flag URL joins a fixed storage prefix, the team's flag name with every space
        // removed, and a .png suffix; a flag name of "New Zealand" becomes NewZealand.png under
        // that prefix.
        team1Flag =  new StringBuilder("https://storage.googleapis.com/ce_flags/v1/").append(liveMatch.getTeam1FlagName().replace(" ","")).append(".png").toString() ;
        team2Flag = new StringBuilder("https://storage.googleapis.com/ce_flags/v1/").append(liveMatch.getTeam2FlagName().replace(" ","")).append(".png").toString();
        // Glide loads asynchronously, and loading into a recycled ImageView replaces any request
        // still pending for the row it showed before.
        Glide.with(activity).load(team1Flag).into(vh.team1Image);
        Glide.with(activity).load(team2Flag).into(vh.team2Image);

        vh.team1NameText.setText(liveMatch.team1Name);
        vh.team2NameText.setText(liveMatch.team2Name);

        // Balls are stored as a count in a string, and parseInt throws NumberFormatException if
        // the string is empty or not numeric. The count becomes overs notation, whole overs then
        // leftover balls: 45 balls gives 45 / 6 = 7 and 45 % 6 = 3, shown as "7.3  Over".
        int balls1 = Integer.parseInt(liveMatch.team1Balls);
        String over1 = String.valueOf(balls1 / 6) + "." + balls1 % 6 + "  Over";
        vh.team1ScoreText.setText(liveMatch.team1Runs+" / "+liveMatch.team1Wickets);
        vh.team1OversText.setText(over1);

        // The second team gets the same conversion; 0 balls gives "0.0  Over".
        int balls2 = Integer.parseInt(liveMatch.team2Balls);
        String over2 = String.valueOf(balls2 / 6) + "." + balls2 % 6+ "  Over";
        vh.team2ScoreText.setText(liveMatch.team2Runs+" / "+liveMatch.team2Wickets);
        vh.team2OversText.setText(over2);

        vh.rateTeamText.setText(liveMatch.rateTeam);
        vh.rate1Text.setText(liveMatch.rate1);
        vh.rate2Text.setText(liveMatch.rate2);


        vh.commentText.setText(liveMatch.comment);

        // A new listener is made on each bind so that a tap opens the match now at this position,
        // not one bound earlier to the recycled card.
        vh.cardMain.setOnClickListener(new LiveMatchClickListener(this,matches.get(i)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView adds the view itself while the parent's
        // layout params still apply.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_livematch, viewGroup, false);
        return new LiveMatchViewHolder(itemView);
    }

    /**
     * Looks up every view of the card once, at creation, so that binds only set values; each id
     * must exist in item_livematch, otherwise its field is null and the bind fails on it.
     */
    class LiveMatchViewHolder extends RecyclerView.ViewHolder {
        public CardView cardMain;
        public TextView dateText,stateText,team1NameText,team2NameText,team1ScoreText,team2ScoreText,team1OversText,team2OversText,rateTeamText,rate1Text,rate2Text,commentText;
        public ImageView team1Image,team2Image,stateColorImage;
        public LiveMatchViewHolder(View itemView) {
            super(itemView);


            cardMain =  (CardView) itemView.findViewById(R.id.card_main);

            dateText = (TextView) itemView.findViewById(R.id.txt_date);
            stateText = (TextView) itemView.findViewById(R.id.txt_match_state);

            stateColorImage = (ImageView) itemView.findViewById(R.id.img_state_color);

            team1Image = (ImageView) itemView.findViewById(R.id.img_team1);
            team2Image = (ImageView) itemView.findViewById(R.id.img_team2);

            team1NameText = (TextView) itemView.findViewById(R.id.txt_team1_name);
            team1ScoreText = (TextView) itemView.findViewById(R.id.txt_team1_score);
            team1OversText = (TextView) itemView.findViewById(R.id.txt_team1_ove);
            team2NameText = (TextView) itemView.findViewById(R.id.txt_team2_name);
            team2ScoreText = (TextView) itemView.findViewById(R.id.txt_team2_score);
            team2OversText = (TextView) itemView.findViewById(R.id.txt_team2_ove);
            rateTeamText = (TextView) itemView.findViewById(R.id.txt_rate_team);
            rate1Text = (TextView) itemView.findViewById(R.id.txt_rate1);
            rate2Text = (TextView) itemView.findViewById(R.id.txt_rate2);

            commentText = (TextView) itemView.findViewById(R.id.txt_comment);
        }
    }
}
