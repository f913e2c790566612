/*
 * Keyless match summary laid out like OdiMatch: eight constructor strings assigned to public
 * fields, with url1 and url2 stored as team1Logo and team2Logo.
 */
package app.model;

public class TestMatch {

    public String matchName, stadium, date, team1Name, team2Name, result, team1Logo, team2Logo;

    public TestMatch(String matchName, String stadium, String date, String team1, String team2, String result,
            String url1, String url2) {
        this.matchName = matchName;
        this.stadium = stadium;
        this.date = date;
        this.team1Name = team1;
        this.team2Name = team2;
        this.result = result;
        this.team1Logo = url1;
        this.team2Logo = url2;
    }
}
