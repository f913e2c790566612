/*
 * Holds one ranking row as four strings, taken from the constructor's player, points, rank and
 * name arguments.
 */
package app.match.model;

public class PlayerStats {

    public String playerName, points, rank, name;

    public PlayerStats(String stats, String player, String points, String rating, String rankname, String rank,
            String name) {
        this.playerName = player;
        this.points = points;
        this.rank = rank;
        this.name = name;
    }
}
