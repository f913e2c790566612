/*
 * Copies the children of a Firebase Realtime Database snapshot into ScoreBoardFragment's text
 * fields, then asks the fragment to redraw. onDataChange reads each child key through
 * ScoreBoardFragment.childText, passing the field's current value as the fallback. Every field is
 * assigned before updateExtendedViews runs, so that call sees the whole update at once. The
 * fragment object is shared state that this listener writes directly.
 */
package app.match.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LiveScoreListener implements ValueEventListener {

    /**
     * The target of every write; its fields are replaced in place on each data change.
     */
    public final ScoreBoardFragment fragment;

    public LiveScoreListener(ScoreBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot item) {
        // Each value goes through toString, so every field holds text. A child missing from the
        // item leaves its field as it was.
        fragment.comment = ScoreBoardFragment.childText(item, "comment", fragment.comment);
        fragment.rate = ScoreBoardFragment.childText(item, "rate", fragment.rate);
        fragment.rate2 = ScoreBoardFragment.childText(item, "rate2", fragment.rate2);
        fragment.rateTeam = ScoreBoardFragment.childText(item, "rate_team", fragment.rateTeam);
        fragment.activePlayer = ScoreBoardFragment.childText(item, "active_player", fragment.activePlayer);
        fragment.player1 = ScoreBoardFragment.childText(item, "player1", fragment.player1);
        fragment.player2 = ScoreBoardFragment.childText(item, "player2", fragment.player2);
        fragment.player1Run = ScoreBoardFragment.childText(item, "player1_run", fragment.player1Run);
        fragment.player2Run = ScoreBoardFragment.childText(item, "player2_run", fragment.player2Run);
        fragment.player1Balls = ScoreBoardFragment.childText(item, "player1_balls", fragment.player1Balls);
        fragment.player2Balls = ScoreBoardFragment.childText(item, "player2_balls", fragment.player2Balls);
        fragment.bowler = ScoreBoardFragment.childText(item, "bowler", fragment.bowler);
        fragment.lastBalls = ScoreBoardFragment.childText(item, "lastballs", fragment.lastBalls);
        // value is read but not stored
        ScoreBoardFragment.childText(item, "comment2_new", "");
        fragment.comment = ScoreBoardFragment.childText(item, "comment", fragment.comment);
        fragment.sessionTeam = ScoreBoardFragment.childText(item, "session_team", fragment.sessionTeam);
        fragment.sessionOvers = ScoreBoardFragment.childText(item, "session_overs", fragment.sessionOvers);
        // These key names do not match the field names: "session" goes to sessionRuns and
        // "session2" to overCount.
        fragment.sessionRuns = ScoreBoardFragment.childText(item, "session", fragment.sessionRuns);
        fragment.overCount = ScoreBoardFragment.childText(item, "session2", fragment.overCount);
        // The "ballsdone", "currentball" and "remainingballs" keys land in ballsDone, currentBall
        // and remainingBalls, each as text.
        fragment.ballsDone = ScoreBoardFragment.childText(item, "ballsdone", fragment.ballsDone);
        fragment.currentBall = ScoreBoardFragment.childText(item, "currentball", fragment.currentBall);
        fragment.inning = ScoreBoardFragment.childText(item, "inning", fragment.inning);
        fragment.needRuns = ScoreBoardFragment.childText(item, "needrun", fragment.needRuns);
        fragment.score = ScoreBoardFragment.childText(item, "score", fragment.score);
        fragment.remainingBalls = ScoreBoardFragment.childText(item, "remainingballs", fragment.remainingBalls);
        fragment.wicket = ScoreBoardFragment.childText(item, "wicket", fragment.wicket);
        fragment.lastWicket = ScoreBoardFragment.childText(item, "lastWicket", fragment.lastWicket);
        // As for team 1: "rateT" goes to team2Left, "rateT2" to team2Right, "rateD" to drawLeft,
        // "rateD2" to drawRight and "rate_team2" to rateTeam2.
        fragment.team2Left = ScoreBoardFragment.childText(item, "rateT", fragment.team2Left);
        fragment.team2Right = ScoreBoardFragment.childText(item, "rateT2", fragment.team2Right);
        fragment.drawLeft = ScoreBoardFragment.childText(item, "rateD", fragment.drawLeft);
        fragment.drawRight = ScoreBoardFragment.childText(item, "rateD2", fragment.drawRight);
        fragment.rateTeam2 = ScoreBoardFragment.childText(item, "rate_team2", fragment.rateTeam2);

        // This runs last, after all fields are assigned, so the views are redrawn from one
        // consistent update.
        fragment.updateExtendedViews();
    }

    /**
     * A cancelled listen changes no field, so the fragment keeps its last values.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
