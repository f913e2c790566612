/*
 * Plain holder for one live-feed match. The constructor takes the whole feed row and keeps the
 * ids, comment, date, rates, state, team names, flags, title, type, and each team's balls, runs
 * and wickets.
 */
package app.cricket.score.model;

/**
 * One match of the live feed. When inning is "2" the caller has already swapped the two sides'
 * balls, score and wickets before building it.
 */
public class LiveMatch {

    /**
     * Every value stays the string it was given. Nothing is parsed into numbers, so callers
     * compare or format the text themselves, for example runs "145" and wickets "3".
     */
    public String scoreboardId, matchId, comment, date, rate1, rate2, rateTeam, state, team1Name, team2Name,
            title, matchType, team1Balls, team2Balls, team1Runs, team2Runs, team1Wickets, team2Wickets;

    /**
     * Flag names, read through the two getters below.
     */
    public String team1FlagName, team2FlagName;

    public LiveMatch(String key, String ballsdone1, String ballsdone2, String comment, String dateandtime,
                     String flag1, String flag2, String inning, String matchno, String rate1, String rate2,
                     String rateteam, String score1, String score2, String seriesname, String status, String t1,
                     String t2, String team1, String team2, String title, String type, String venue,
                     String wicket1, String wicket2, String target, String totalBalls, String order) {
        // Both ids get the same key, so scoreboardId and matchId are always equal after
        // construction.
        this.scoreboardId = key;
        this.matchId = key;
        this.team1Balls = ballsdone1;
        this.team2Balls = ballsdone2;
        this.comment = comment;
        this.date = dateandtime;
        this.team1FlagName = flag1;
        this.team2FlagName = flag2;
        this.rate1 = rate1;
        this.rate2 = rate2;
        this.rateTeam = rateteam;
        this.team1Runs = score1;
        this.team2Runs = score2;
        this.state = status;
        this.team1Name = team1;
        this.team2Name = team2;
        this.title = title;
        this.matchType = type;
        this.team1Wickets = wicket1;
        this.team2Wickets = wicket2;
    }

    public String getTeam1FlagName() {
        return team1FlagName;
    }

    public String getTeam2FlagName() {
        return team2FlagName;
    }
}
