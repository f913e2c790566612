package app.match.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.BattingRecord;

/**
 * Parses the "betting_record" array into fragment.battingRecords, then makes ODI the selected tab.
 */
public class BattingRecordResponseListener implements Response.Listener {
    public final BatsmenRankingFragment fragment;

    public BattingRecordResponseListener(BatsmenRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response;

        // Clearing first keeps a repeated response from duplicating rows.
        if (fragment.battingRecords.size() > 0) {
            fragment.battingRecords.clear();
        }

        try {
            // json object from the response string
            JSONObject jsonObject = new JSONObject(json);

            // identify the json array from which data is to be parsed
            JSONArray jsonArray = jsonObject.getJSONArray("betting_record");

            // Every field is read with getString. One missing key throws and skips the tab
            // selection below.
            for (int i = 0; i < jsonArray.length(); i++) {
                // parse indevidual json objects
                JSONObject object = jsonArray.getJSONObject(i);

                String stats = object.getString("stats");
                String player = object.getString("player");
                String points = object.getString("points");
                String rating = object.getString("rating");
                String rankname = object.getString("rankname");
                String rank = object.getString("rank");
                String name = object.getString("name");

                // create new batting record objects from the parsed data
                BattingRecord battingRecord = new BattingRecord(stats, player, points, rating, rankname, rank, name);

                fragment.battingRecords.add(battingRecord);
            }

            // ODI becomes the default once data arrives. The filter key must match the highlighted
            // tab.
            fragment.adapter.notifyDataSetChanged();
            if (fragment.getActivity() == null) return;
            BatsmenRankingFragment.selectTab(fragment, "odi");
            fragment.adapter.getFilter().filter("odi");

        } catch (JSONException exc) {
            // Rows parsed before the error stay in the list and are redrawn.
            exc.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
