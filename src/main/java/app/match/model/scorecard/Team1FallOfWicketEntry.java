/*
 * Holds one fall-of-wicket line as a single string, which FallOfWicketsAdapter shows unchanged.
 */
package app.match.model.scorecard;

public class Team1FallOfWicketEntry {

    public String wicket;

    public Team1FallOfWicketEntry(String wicket, String teamName, String teamInnings, String teamScore,
            String teamKey) {
        this.wicket = wicket;
    }
}
