/*
 * Volley success handler for the news list. It empties the activity's shared newsList, rebuilds it
 * from the "stories" array of the JSON body, then notifies newsAdapter and hides the loading
 * indicator and progress bar. The list, the newsItem field and the adapter all live on the
 * activity, so this listener fills the activity's data in place.
 */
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

            // Clearing first stops a repeat response from appending duplicates after the previous
            // batch.
            if (activity.newsList.size() > 0) {
                activity.newsList.clear();
            }

            // A body that is not a JSON object throws here, before any item is added, leaving the
            // list empty.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("stories");

            for (int i = 0; i < jsonArray.length(); i++) {
                // A new NewsItem is assigned on each pass, so every list entry is a separate
                // object even though they all pass through the one activity field.
                activity.newsItem = new NewsItem();
                JSONObject item = jsonArray.getJSONObject(i);

                // The id is optional: a story with no "id" key keeps whatever id a fresh NewsItem
                // starts with instead of failing.
                if (item.has("id")) {
                    activity.newsItem.id = item.getString("id");
                }
                // these fields must be present but their values are not kept
                item.getString("datapath");
                activity.newsItem.headline = item.getString("hline");
                item.getString("intro");
                // The timestamp comes from the nested "header" object and the image path from
                // "ximg"; if either object or its key is missing, JSONException ends the loop.
                JSONObject header = item.getJSONObject("header");
                activity.newsItem.timestamp = header.getString("date");
                JSONObject image = item.getJSONObject("ximg");
                activity.newsItem.imageUrl = image.getString("ipath");

                // Items are added one at a time, so a failure on item 3 of 5 leaves items 1 and 2
                // in the list.
                activity.newsList.add(activity.newsItem);
            }

            activity.newsAdapter.notifyDataSetChanged();
            NewsActivity.getLoadingIndicator(activity).hide();
        } catch (JSONException e) {
            e.printStackTrace();
            // Notifying the adapter here shows whatever entries were added before the parse
            // failed, or an empty list if the failure came before the loop.
            activity.newsAdapter.notifyDataSetChanged();
            NewsActivity.getLoadingIndicator(activity).hide();
            Toast.makeText(activity, StringBuilders.of("Error: ").append(e.getMessage()).toString(),
                    Toast.LENGTH_LONG).show();
        }
        // Hidden on both the success and the failure path.
        activity.progressBar.setVisibility(View.GONE);
    }
}
