/*
 * Holds one ranking row as public strings. The constructor keeps player, points, rank and name and
 * ignores stats, rating and rankname.
 */
package app.model;

public class BattingRecord {

    public String playerName, points, rank, name;

    public BattingRecord(String stats, String player, String points, String rating, String rankname, String rank,
            String name) {
        this.playerName = player;
        this.points = points;
        this.rank = rank;
        this.name = name;
    }
}
