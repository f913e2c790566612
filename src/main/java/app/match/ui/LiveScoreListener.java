package app.match.ui;

import c.c.c.d.a_2;
import c.c.c.d.b_2;
import c.c.c.d.g;

/**
 * Copies each value from the received item into the score board fragment's string fields, then
 * refreshes its views once.
 */
public class LiveScoreListener implements g {

    public final ScoreBoardFragment fragment;

    public LiveScoreListener(ScoreBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a_2 item) {
        // Each value goes through toString, so every field holds text.
        fragment.comment = item.a("comment").a().toString();
        fragment.rate = item.a("rate").a().toString();
        fragment.rate2 = item.a("rate2").a().toString();
        fragment.rateTeam = item.a("rate_team").a().toString();
        fragment.activePlayer = item.a("active_player").a().toString();
        fragment.player1 = item.a("player1").a().toString();
        fragment.player2 = item.a("player2").a().toString();
        fragment.player1Run = item.a("player1_run").a().toString();
        fragment.player2Run = item.a("player2_run").a().toString();
        fragment.player1Balls = item.a("player1_balls").a().toString();
        fragment.player2Balls = item.a("player2_balls").a().toString();
        fragment.bowler = item.a("bowler").a().toString();
        fragment.lastBalls = item.a("lastballs").a().toString();
        // value is read but not stored
        item.a("comment2_new").a().toString();
        fragment.comment = item.a("comment").a().toString();
        fragment.sessionTeam = item.a("session_team").a().toString();
        fragment.sessionOvers = item.a("session_overs").a().toString();
        // Keys and field names differ here: "session" goes to sessionRuns and "session2" goes to
        // overCount.
        fragment.sessionRuns = item.a("session").a().toString();
        fragment.overCount = item.a("session2").a().toString();
        fragment.ballsDone = item.a("ballsdone").a().toString();
        fragment.currentBall = item.a("currentball").a().toString();
        fragment.inning = item.a("inning").a().toString();
        fragment.needRuns = item.a("needrun").a().toString();
        fragment.score = item.a("score").a().toString();
        fragment.remainingBalls = item.a("remainingballs").a().toString();
        fragment.wicket = item.a("wicket").a().toString();
        fragment.lastWicket = item.a("lastWicket").a().toString();
        // "rateT" goes to team2Right, "rateD2" goes to drawRate and "rate_team2" goes to drawLeft.
        fragment.team2Right = item.a("rateT").a().toString();
        fragment.rateTeam2 = item.a("rateT2").a().toString();
        fragment.drawRight = item.a("rateD").a().toString();
        fragment.drawRate = item.a("rateD2").a().toString();
        fragment.drawLeft = item.a("rate_team2").a().toString();

        // This runs after every field is set, so the views see one consistent update.
        fragment.updateExtendedViews();
    }

    /**
     * Errors are ignored, so the fragment keeps its last values and no view update runs.
     */
    @Override
    public void a(b_2 error) {
    }
}
