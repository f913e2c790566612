package app.match.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Copies each value from the received item into the score board fragment's string fields, then
 * refreshes its views once.
 */
public class LiveScoreListener implements ValueEventListener {

    public final ScoreBoardFragment fragment;

    public LiveScoreListener(ScoreBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot item) {
        // Each value goes through toString, so every field holds text.
        fragment.comment = item.child("comment").getValue().toString();
        fragment.rate = item.child("rate").getValue().toString();
        fragment.rate2 = item.child("rate2").getValue().toString();
        fragment.rateTeam = item.child("rate_team").getValue().toString();
        fragment.activePlayer = item.child("active_player").getValue().toString();
        fragment.player1 = item.child("player1").getValue().toString();
        fragment.player2 = item.child("player2").getValue().toString();
        fragment.player1Run = item.child("player1_run").getValue().toString();
        fragment.player2Run = item.child("player2_run").getValue().toString();
        fragment.player1Balls = item.child("player1_balls").getValue().toString();
        fragment.player2Balls = item.child("player2_balls").getValue().toString();
        fragment.bowler = item.child("bowler").getValue().toString();
        fragment.lastBalls = item.child("lastballs").getValue().toString();
        // value is read but not stored
        item.child("comment2_new").getValue().toString();
        fragment.comment = item.child("comment").getValue().toString();
        fragment.sessionTeam = item.child("session_team").getValue().toString();
        fragment.sessionOvers = item.child("session_overs").getValue().toString();
        // Keys and field names differ here: "session" goes to sessionRuns and "session2" goes to
        // overCount.
        fragment.sessionRuns = item.child("session").getValue().toString();
        fragment.overCount = item.child("session2").getValue().toString();
        fragment.ballsDone = item.child("ballsdone").getValue().toString();
        fragment.currentBall = item.child("currentball").getValue().toString();
        fragment.inning = item.child("inning").getValue().toString();
        fragment.needRuns = item.child("needrun").getValue().toString();
        fragment.score = item.child("score").getValue().toString();
        fragment.remainingBalls = item.child("remainingballs").getValue().toString();
        fragment.wicket = item.child("wicket").getValue().toString();
        fragment.lastWicket = item.child("lastWicket").getValue().toString();
        // As for team 1: "rateT" goes to team2Left, "rateT2" to team2Right, "rateD" to drawLeft,
        // "rateD2" to drawRight and "rate_team2" to rateTeam2.
        fragment.team2Left = item.child("rateT").getValue().toString();
        fragment.team2Right = item.child("rateT2").getValue().toString();
        fragment.drawLeft = item.child("rateD").getValue().toString();
        fragment.drawRight = item.child("rateD2").getValue().toString();
        fragment.rateTeam2 = item.child("rate_team2").getValue().toString();

        // This runs after every field is set, so the views see one consistent update.
        fragment.updateExtendedViews();
    }

    /**
     * Errors are ignored, so the fragment keeps its last values and no view update runs.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
