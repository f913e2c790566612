/*
 * Row model for the ODI list, built by RecentOdiMatchesResponseListener. key becomes matchKey,
 * url1 and url2 become team1Flag and team2Flag, and the rest fill matching fields.
 */
package app.model;

public class SeriesMatch {

    public String matchKey, matchName, stadium, date, team1Name, team2Name, result, team1Flag, team2Flag;

    public SeriesMatch(String key, String matchName, String stadium, String date, String team1, String team2,
            String result, String url1, String url2) {
        this.matchKey = key;
        this.matchName = matchName;
        this.stadium = stadium;
        this.date = date;
        this.team1Name = team1;
        this.team2Name = team2;
        this.result = result;
        this.team1Flag = url1;
        this.team2Flag = url2;
    }
}
