/*
 * On a tap, starts Matches_Detail_Activity from the adapter's activity with the series match's key
 * as the "matchkey" extra, the same screen and extra name that MatchListClickListener uses.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.SeriesMatch;
import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

public class SeriesMatchClickListener implements View.OnClickListener {

    public final SeriesMatch match;
    public final SeriesMatchAdapter adapter;

    public SeriesMatchClickListener(SeriesMatchAdapter adapter, SeriesMatch match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity,Matches_Detail_Activity.class);
        intent.putExtra("matchkey", match.matchKey);
        adapter.activity.startActivity(intent);
    }
}
