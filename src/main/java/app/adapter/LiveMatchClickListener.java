/*
 * On a tap, puts the clicked live match into the shared static ItemCache list and starts
 * Match_LIve_line_Activity from the adapter's activity without intent extras; because the list is
 * cleared first, it then holds only this one match.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import cricket.score.cache.ItemCache;
import app.cricket.score.model.LiveMatch;
import velsario.cricketliveline.cricketscore.Activity.Match_LIve_line_Activity;

public class LiveMatchClickListener implements View.OnClickListener {

    public final LiveMatch match;
    public final LiveMatchAdapter adapter;

    public LiveMatchClickListener(LiveMatchAdapter adapter, LiveMatch match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View view) {
        ItemCache.items.clear();
        ItemCache.items.add(match);
        Intent intent = new Intent(adapter.activity,Match_LIve_line_Activity.class);
        adapter.activity.startActivity(intent);
    }
}
