/*
 * Holds one batsman's scorecard line as strings: name, runs, balls, fours, sixes, strike rate and
 * the dismissal text, which the constructor takes from its out argument.
 */
package app.match.model.scorecard;

public class Team1BattingEntry {

    public String batsmanName, runs, balls, fours, sixes, strikeRate, dismissal;

    public Team1BattingEntry(String name, String playerKey, String runs, String balls, String fours, String sixes,
            String strikeRate, String out) {
        this.batsmanName = name;
        this.runs = runs;
        this.balls = balls;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
        this.dismissal = out;
    }
}
