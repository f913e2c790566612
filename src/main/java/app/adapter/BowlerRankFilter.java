package app.adapter;

import android.widget.Filter;

import app.match.model.PlayerStats;

import java.util.ArrayList;
import java.util.List;

public class BowlerRankFilter extends Filter {
    public final BowlerRankAdapter adapter;

    public BowlerRankFilter(BowlerRankAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Runs off the main thread, so it leaves filteredItems to publishResults. The match is a
     * case-insensitive substring test on name, not on the playerName the rows display.
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterPattern = constraint.toString();
        List<PlayerStats> filteredItems;
        // an empty query restores the full list
        if (filterPattern.isEmpty()) {
            // This shares the items list itself rather than a copy.
            filteredItems = adapter.items;
        } else {
            final List<PlayerStats> filteredList = new ArrayList<>();
            for (PlayerStats item : adapter.items) {
                if (item.name.toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            filteredItems = filteredList;
        }

        FilterResults results = new FilterResults();
        results.values = filteredItems;
        return results;

    }

    /**
     * Runs on the main thread, replaces the shown list and redraws every row.
     */
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (List<PlayerStats>) results.values;
        adapter.notifyDataSetChanged();
    }
}
