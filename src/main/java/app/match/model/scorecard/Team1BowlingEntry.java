/*
 * Holds one bowler's figures as strings, the shape that BowlingScorecardAdapter reads.
 */
package app.match.model.scorecard;

public class Team1BowlingEntry {

    public String bowlerName, overs, maidens, runs, wickets, economy;

    /**
     * The arguments come in the order runs, wickets, maidens, overs, which differs from the field
     * order.
     */
    public Team1BowlingEntry(String name, String playerKey, String runs, String wickets, String maidens,
            String overs, String economy, String extra) {
        this.bowlerName = name;
        this.runs = runs;
        this.wickets = wickets;
        this.maidens = maidens;
        this.overs = overs;
        this.economy = economy;
    }
}
