package app.match.ui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.BattingRecord;

/**
 * Parses the "betting_record" array into fragment.battingRecords, then makes ODI the selected tab.
 */
public class BattingRecordResponseListener implements c.a.b.t.b_2 {
    public final BatsmenRankingFragment fragment;

    public BattingRecordResponseListener(BatsmenRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object response) {
        String nicehash = (String) response;

        // Clearing first keeps a repeated response from duplicating rows.
        if (fragment.battingRecords.size() > 0) {
            fragment.battingRecords.clear();
        }

        try {
            // json object from the response string
            JSONObject jsonObject = new JSONObject(nicehash);

            // identify the json array from which data is to be parsed
            JSONArray jsonArray = jsonObject.getJSONArray("betting_record");

            // Every field is read with getString. One missing key throws and skips the adapter
            // call and tab selection below.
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
            fragment.adapter.a_5.a();
            BatsmenRankingFragment.selectTab(fragment, "odi");
            fragment.adapter.getFilter().filter("odi");

        } catch (JSONException exc) {
            // Rows parsed before the error stay in the list, but the adapter's a_5.a() is not
            // called.
            exc.printStackTrace();
        }
    }
}
