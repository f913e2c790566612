package app.adapter;

import android.widget.Filter;

import app.model.BattingRecord;

import java.util.ArrayList;
import java.util.List;

public class BatsmanRankFilter extends Filter {
    public final BatsmanRankAdapter adapter;

    public BatsmanRankFilter(BatsmanRankAdapter adapter) {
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
        List<BattingRecord> filteredItems;
        // an empty query restores the full list
        if (filterPattern.isEmpty()) {
            // This shares the items list itself rather than a copy.
            filteredItems = adapter.items;
        } else {
            final List<BattingRecord> filteredList = new ArrayList<>();
            for (BattingRecord item : adapter.items) {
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
        adapter.filteredItems = (List<BattingRecord>) results.values;
        adapter.notifyDataSetChanged();
    }
}
