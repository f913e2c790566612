/*
 * Keeps only the wicket text. The four team arguments are accepted but not stored.
 */
package app.model.entry;

public class FallOfWicketEntry {

    public String wicket;

    public FallOfWicketEntry(String wicket, String teamName, String teamInnings, String teamScore, String teamKey) {
        this.wicket = wicket;
    }
}
