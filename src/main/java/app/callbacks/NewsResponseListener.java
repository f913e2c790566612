package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import app.cricket.splash.model.NewsItem;
import app.util.StringBuilders;
import velsario.cricketliveline.cricketscore.Activity.NewsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsResponseListener implements Response.Listener {

    public final NewsActivity activity;

    public NewsResponseListener(final NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object result) {
        String response = (String) result;

        try {

            if (activity.newsList.size() > 0) {
                activity.newsList.clear();
            }

            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("stories");

            for (int i = 0; i < jsonArray.length(); i++) {
                activity.newsItem = new NewsItem();
                JSONObject jsonObject_item = jsonArray.getJSONObject(i);

                if (jsonObject_item.has("id")) {
                    activity.newsItem.id = jsonObject_item.getString("id");
                }
                // these fields must be present but their values are not kept
                jsonObject_item.getString("datapath");
                activity.newsItem.headline = jsonObject_item.getString("hline");
                jsonObject_item.getString("intro");
                JSONObject jsonObject_header = jsonObject_item.getJSONObject("header");
                activity.newsItem.timestamp = jsonObject_header.getString("date");
                JSONObject jsonObject_ximg = jsonObject_item.getJSONObject("ximg");
                activity.newsItem.imageUrl = jsonObject_ximg.getString("ipath");

                activity.newsList.add(activity.newsItem);
            }

            activity.newsAdapter.notifyDataSetChanged();
            NewsActivity.getLoadingIndicator(activity).hide();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.newsAdapter.notifyDataSetChanged();
            NewsActivity.getLoadingIndicator(activity).hide();
            Toast.makeText(activity, StringBuilders.of("Error: ").append(e.getMessage()).toString(),
                    Toast.LENGTH_LONG).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
