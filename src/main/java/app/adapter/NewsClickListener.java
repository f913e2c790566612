/*
 * On a tap, starts NewsDetailActivity from the adapter's activity and passes the news item's id
 * under the "id" extra; the item itself is not sent.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.cricket.splash.model.NewsItem;
import velsario.cricketliveline.cricketscore.Activity.NewsDetailActivity;

public class NewsClickListener implements View.OnClickListener {

    public final NewsItem news;
    public final NewsAdapter adapter;

    public NewsClickListener(NewsAdapter adapter, NewsItem news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, NewsDetailActivity.class);

        intent.putExtra("id", news.id);
        adapter.activity.startActivity(intent);
    }
}
