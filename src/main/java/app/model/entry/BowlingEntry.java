/*
 * One bowling line held as strings. The constructor takes runs, wickets, maidens, overs in that
 * order, unlike the field order, and drops playerKey and extra.
 */
package app.model.entry;

public class BowlingEntry {

    public String name, overs, maidens, runs, wickets, economy;

    public BowlingEntry(String name, String playerKey, String runs, String wickets, String maidens, String overs,
            String economy, String extra) {
        this.name = name;
        this.runs = runs;
        this.wickets = wickets;
        this.maidens = maidens;
        this.overs = overs;
        this.economy = economy;
    }
}
