/*
 * Narrows RankListAdapter's players to those whose name contains the query, ignoring case.
 * performFiltering builds the result from allPlayers and never touches visiblePlayers.
 * publishResults then swaps the result in and redraws the list.
 */
package app.adapter;

import android.widget.Filter;

import app.model.RankedPlayer;

import java.util.ArrayList;
import java.util.List;

public class RankFilter extends Filter {

    public final RankListAdapter adapter;

    public RankFilter(RankListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results;

        String queryString = constraint.toString();
        // Off the main thread, so visiblePlayers is left to publishResults.
        List<RankedPlayer> visiblePlayers;

        if (queryString.isEmpty()) {
            // An empty query hands back allPlayers itself, not a copy.
            visiblePlayers = adapter.allPlayers;
        } else {
            List<RankedPlayer> filteredList = new ArrayList<>();
            for (RankedPlayer row : adapter.allPlayers) {
                // This matches on name, not displayName; for example, the query "ROO" keeps a name
                // such as "Joe Root", since both sides are lowercased.
                if (row.name.toLowerCase().contains(queryString.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            visiblePlayers = filteredList;
        }

        results = new FilterResults();
        results.values = visiblePlayers;

        return results;

    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // visiblePlayers is set only here, on the main thread, right before the redraw.
        adapter.visiblePlayers = (List<RankedPlayer>) results.values;
        adapter.notifyDataSetChanged();
    }
}
