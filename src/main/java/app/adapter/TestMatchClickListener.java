/*
 * On a tap, starts Matches_Detail_Test_Activity, not the screen used for scheduled and series
 * matches, from the adapter's activity, passing the match key under the "matchkey" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.Match;
import velsario.cricketliveline.cricketscore.Activity.Matches_Detail_Test_Activity;

public class TestMatchClickListener implements View.OnClickListener {

    public final Match match;
    public final TestMatchAdapter adapter;

    public TestMatchClickListener(TestMatchAdapter adapter, Match match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity,Matches_Detail_Test_Activity.class);
        intent.putExtra("matchkey", match.matchKey);
        adapter.activity.startActivity(intent);
    }
}
