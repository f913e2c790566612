/*
 * Shows NewsItem entries in item_news cards. Each bind loads the item's image with Glide, sets the
 * headline, turns the item's timestamp string into a readable date and attaches a
 * NewsClickListener that opens the article by id. There is a single view type, so every row uses
 * the same layout and holder.
 */
package app.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;

import app.cricket.splash.model.NewsItem;
import velsario.cricketliveline.cricketscore.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {

    public List<NewsItem> newsItems;
    public Activity activity;

    public NewsAdapter(List<NewsItem> newsItems, Activity activity) {
        this.newsItems = newsItems;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        NewsViewHolder vh = (NewsViewHolder) viewHolder;

        NewsItem item = newsItems.get(i);

        Glide.with(activity).load(item.imageUrl).into(vh.imageView);
        vh.headlineText.setText(item.headline);

        // The timestamp is a count of seconds held as a string; parseLong throws
        // NumberFormatException if it is empty or not numeric.
        long unixSeconds = Long.parseLong(item.timestamp);
        Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
        // SimpleDateFormat uses the device's default locale and time zone, so the day and month
        // names, and even the calendar day, can differ between devices for the same timestamp. The
        // pattern gives a short day name, a short month name, a two-digit day and a four-digit
        // year.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE,MMM dd,yyyy"); // the format of your date
        String formattedDate = sdf.format(date);

        vh.dateText.setText(formattedDate);

        vh.cardView.setOnClickListener(new NewsClickListener(this,item));

    }

    @Override
    public int getItemViewType(int i) {
        // Every position reports type 0, so onCreateViewHolder always inflates item_news and the
        // cast in onBindViewHolder holds.
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_news, viewGroup, false);
        return new NewsViewHolder(itemView);
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView headlineText;
        public ImageView imageView;
        public CardView cardView;

        public NewsViewHolder(View itemView) {
            super(itemView);

            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            headlineText = (TextView) itemView.findViewById(R.id.tv_hline);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            cardView = (CardView) itemView.findViewById(R.id.cv_one);

        }
    }
}
