/*
 * Volley success handler for the news detail request. It parses the response body as JSON, joins
 * the HTML fragments in its story array and loads them into the activity's WebView. On a parse
 * failure it shows a toast instead. Either way it hides the progress bar last.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import app.util.StringBuilders;
import velsario.cricketliveline.cricketscore.Activity.NewsDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailResponseListener  implements Response.Listener {

    public final NewsDetailActivity activity;

    public NewsDetailResponseListener(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResponse(final Object result) {
        // The raw Listener interface passes Object; a non-String result would throw
        // ClassCastException, which the JSONException handler below does not catch.
        String response = (String) result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "story" key, or one that is not an array, throws JSONException and skips
            // the WebView load.
            JSONArray jsonArray = jsonObject.getJSONArray("story");

            String story = "";
            for (int i = 0; i < jsonArray.length(); i++) {

                String item = jsonArray.getString(i);
                activity.webView.getSettings().setJavaScriptEnabled(true);
                // Fragments are joined with no separator, so ["<p>a</p>", "<p>b</p>"] becomes
                // "<p>a</p><p>b</p>"; an empty array loads an empty page.
                story += item;

            }
            activity.webView.loadData(story, "text/html", "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
            // The toast text is the prefix plus the parser's message, so its content depends on
            // which key or value failed.
            Toast.makeText(activity, StringBuilders.of("Error: ").append(e.getMessage()).toString(),
                    Toast.LENGTH_LONG).show();
        }

        // Runs after both a successful load and a caught parse failure.
        activity.progressBar.setVisibility(View.GONE);
    }
}
