/*
 * Data holder filled by TeamsResponseListener. The constructor maps player to displayName and url
 * to imageUrl, keeps points, rating and rank, and drops stats.
 */
package app.model;

/**
 * One team-ranking row. The team JSON has "url" where the player rows have "name", so the
 * format that the Test/ODI/T20 filter looks for in name comes from rankname.
 */
public class RankedPlayer {

    public String displayName, points, rating, rank, imageUrl, name;

    public RankedPlayer(String stats, String player, String points, String rating, String rankname, String rank,
            String url) {
        this.displayName = player;
        this.points = points;
        this.rating = rating;
        this.name = rankname;
        this.rank = rank;
        this.imageUrl = url;
    }
}
