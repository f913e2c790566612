/*
 * Plain holder for a match's info page: series, match, date and time, venue, toss, and the two
 * squads with their headings, all kept as strings.
 */
package app.match.model;

public class MatchInfo {

    public String series, match, dateTime, venue, toss, team1SquadHead, team2SquadHead, team1Squad, team2Squad;

    public MatchInfo(String series, String match, String dateTime, String venue, String toss, String umpire,
            String thirdUmpire, String matchReferee, String scoringPattern, String avg1stInn, String avg2ndInn,
            String highestTotal, String lowestTotal, String highestChasedTarget, String lowestDefendedTarget,
            String team1SquadHead, String team2SquadHead, String team1Squad, String team2Squad) {
        // Each kept value is copied into the field of the same name, with no checks or parsing.
        this.series = series;
        this.match = match;
        this.dateTime = dateTime;
        this.venue = venue;
        this.toss = toss;
        this.team1SquadHead = team1SquadHead;
        this.team2SquadHead = team2SquadHead;
        this.team1Squad = team1Squad;
        this.team2Squad = team2Squad;
    }
}
