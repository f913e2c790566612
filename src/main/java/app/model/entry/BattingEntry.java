/*
 * One batting line of a scorecard, all as strings. The constructor stores name, runs, balls,
 * fours, sixes, strikeRate and out, and drops playerKey.
 */
package app.model.entry;

public class BattingEntry {

    public String name, runs, balls, fours, sixes, strikeRate, out;

    public BattingEntry(String name, String playerKey, String runs, String balls, String fours, String sixes,
            String strikeRate, String out) {
        this.name = name;
        this.runs = runs;
        this.balls = balls;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
        this.out = out;
    }
}
