/*
 * Same shape as BattingRecord: it keeps player as playerName plus points, rank and name. stats,
 * rating and rankname are discarded.
 */
package app.model;

public class Season {

    public String playerName, points, rank, name;

    public Season(String stats, String player, String points, String rating, String rankname, String rank,
            String name) {
        this.playerName = player;
        this.points = points;
        this.rank = rank;
        this.name = name;
    }
}
