/*
 * On a tap, starts Matches_Detail_Activity from the adapter's activity and passes only the
 * scheduled match's key, under the "matchkey" extra, rather than the whole match object.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.ScheduledMatch;
import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Activity;

public class MatchListClickListener implements View.OnClickListener {

    public final ScheduledMatch match;
    public final MatchListAdapter adapter;

    public MatchListClickListener(MatchListAdapter adapter, ScheduledMatch match) {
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
