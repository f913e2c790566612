/*
 * Shows a live cricket scoreboard for the first entry in ItemCache and reads ball events aloud
 * through TextToSpeech. onViewCreated resets every field to a placeholder, draws once, starts a
 * one-shot Volley fetch of the scoreboard JSON and attaches a Firebase value listener on
 * scoreboards/<id>. Each snapshot fills the public string fields and triggers a full redraw, in
 * which updateScoreViews or updateExtendedViews compares the new ball and session values with
 * those saved by the previous draw and queues speech only on a change. Speech settings come from
 * the private "speech" preferences, and onPause/onResume detach and reattach the listener and
 * rebuild the speech engine.
 */
package app.match.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.android.volley.toolbox.Volley;
import cricket.score.cache.ItemCache;
import velsario.cricketliveline.cricketscore.R;

/**
 * All score state is kept as the text received, in public String fields; numeric fields are parsed
 * only while drawing, so a value that does not parse fails in the draw methods, not when it is
 * stored.
 */
public class ScoreBoardFragment extends Fragment implements RunnableHost {

    /**
     * Rebuilt in onViewCreated, in loadSettings when it is null, and on every onResume; onPause
     * shuts it down but leaves the reference set.
     */
    public TextToSpeech tts;
    public String rate, rate2;
    public String rateTeam;
    public String comment;
    public String activePlayer;
    public String player1, player1Run, player1Balls;
    public String player2, player2Run, player2Balls;
    public String bowler;
    public String lastBalls;
    public String overCount;
    public String sessionOvers;
    public String sessionTeam, sessionRuns, ballsDone, currentBall;
    public String inning, score, remainingBalls, needRuns, wicket, lastWicket;
    /**
     * Child key under scoreboards in the database and the name of the JSON document fetched over
     * HTTP; onViewCreated takes it from the first ItemCache entry.
     */
    public String scoreboardId = null;
    public String logTag = "scoreBoard.java";
    public boolean hindi;
    /**
     * Holds currentBallUpper as it was at the start of the latest draw call; comparing the two is
     * what limits each ball announcement to a change of value.
     */
    public String previousBall = "";
    public DatabaseReference scoreboardRef;
    public ValueEventListener scoreListener;
    public RequestQueue requestQueue;
    /**
     * Set true right after addValueEventListener and false when the listener is removed;
     * onViewCreated and onResume check it so they do not register a second listener while one is
     * attached.
     */
    public boolean listenerAttached = false;
    /**
     * Parsed from the first ItemCache entry's matchType; 1 selects the live listener and the
     * extended views with team-2 and draw rates, any other value selects the default listener and
     * updateScoreViews.
     */
    public int listenerKind = 2;
    public boolean ballSpeechOn, sessionSpeechOn;
    public String drawLeft, drawRight, team2Left, team2Right, rateTeam2;
    /**
     * Session values stored by the previous draw; a session announcement fires only when
     * sessionRuns differs from this text and is not "0".
     */
    public String announcedSessionRuns = "";
    public String announcedOverCount = "";
    /**
     * previousSessionRuns receives announcedSessionRuns at the start of each draw, before that
     * field is overwritten with the new session runs.
     */
    public String previousSessionRuns = "", currentBallUpper = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreboardId = "";
        // One Volley queue per fragment; requests carry the activity as tag, which lets
        // onViewCreated cancel a fetch still pending from an earlier view.
        requestQueue = Volley.newRequestQueue(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score_board, container, false);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the first cached item is read; an empty ItemCache.items throws here and a matchType
        // that is not an integer throws NumberFormatException on the next line, both before the
        // activity check below.
        scoreboardId = ItemCache.items.get(0).scoreboardId;
        listenerKind = Integer.parseInt(ItemCache.items.get(0).matchType);
        // Every later step calls getActivity() for views, preferences, the speech engine or the
        // request tag, so setup stops without one.
        if (getActivity() == null)
            return;


        // A view recreated on the same fragment still has the old listener on the old reference;
        // it is removed before scoreboardRef is replaced, or it would keep calling back into this
        // fragment.
        if (scoreboardRef != null && scoreListener != null) {
            listenerAttached = false;
            scoreboardRef.removeEventListener(scoreListener);
        }
        // Placeholders are set before the first draw because updateScoreViews parses overCount,
        // ballsDone, score and inning; with "0" in each the session block is hidden, overs show
        // 0.0, the run rate 0.0 and the score 0/0.
        comment = "\n\nLoading \n\n\n";
        rate = rate2 = rateTeam = "";

        activePlayer = player1 = player2 = player1Run = player2Run = player1Balls = player2Balls = bowler = lastBalls = sessionTeam = "";

        sessionOvers = sessionRuns = overCount = ballsDone = currentBall = "0";
        // inning "0" is not "1", so the first draw shows need as "0/0" and blanks the required
        // rate because remainingBalls is "0".
        inning = needRuns = score = remainingBalls = wicket = "0";

        lastWicket = "";

        // On a first view this draw runs before loadSettings, so ballSpeechOn is still false and
        // nothing is spoken; the "Loading" comment stays visible until data arrives.
        updateScoreViews();
        if (tts != null) {
            tts.stop();
            tts = null;
        }
        // Assigned before loadSettings, so that method's null check finds an engine and does not
        // build a second one with the retry listener.
        tts = new TextToSpeech(getActivity(), new ScoreBoardFragment.TtsInitListener());

        loadSettings();
        // Drops any earlier fetch tagged with this activity that has not delivered yet, since the
        // request below carries the same tag.
        requestQueue.cancelAll(getActivity());
        String scoreboardPath = scoreboardId;

        FirebaseDatabase db = FirebaseDatabase.getInstance();

        // The database path is scoreboards/<scoreboardId>, the same id that names the JSON
        // document fetched below.
        this.scoreboardRef = db.getReference().child("scoreboards");
        scoreboardRef = scoreboardRef.child(scoreboardPath);


        // One-shot HTTP read of the same scoreboard; its listener only fills the fields, so the
        // fetched values show on the next draw call.
        String URL = "https://live-scores.example/scoreboards/" + scoreboardPath + ".json";

        JsonObjectRequest jor = new JsonObjectRequest(URL, null,
                new ScoreBoardFragment.ResponseListener(), new ScoreBoardFragment.ErrorListener());

        // The tag is what cancelAll above matches on the next view creation.
        jor.setTag(getActivity());
        requestQueue.add(jor);


        // Guards against attaching twice; after the removal above it is false whenever a listener
        // had been attached.
        if (listenerAttached)
            return;

        // Match kind 1 builds the live listener and draws the extended views; any exception there
        // returns before attaching, so no updates arrive until onResume finds the flag false and
        // tries again.
        if (listenerKind == 1) {
            try {
                useLiveListener();
                updateExtendedViews();
            } catch (Exception e) {
                return;
            }
        } else {

        // other match kinds get the default listener
        updateScoreViews();
        // The default listener reads the snapshot child by child and then calls updateScoreViews.
        useDefaultListener();
        }
        // Firebase reports the node's current value once after registration and again on each
        // change, so the views fill from here even if the HTTP fetch fails.
        scoreboardRef.addValueEventListener(scoreListener);
        listenerAttached = true;


    }

    /**
     * Reads the three flags from the private "speech" preferences, shows them on the two switches
     * and the language toggle, and installs change listeners that receive this fragment and the
     * preferences. It runs on each view creation, twice per resume and from the speech retry path.
     */
    public final void loadSettings() {

        // Builds an engine only when none exists; its init listener retries the settings load
        // after a failure.
        if (tts == null) {
            tts = new TextToSpeech(getActivity(), new ScoreBoardFragment.TtsRetryInitListener());
        }

        SharedPreferences preferences = getActivity().getSharedPreferences("speech", Context.MODE_PRIVATE);
        // Each flag defaults to true when its key is missing, so a first run speaks ball and
        // session updates in Hindi.
        ballSpeechOn = preferences.getBoolean("ballUpdateSpeechOn", true);
        sessionSpeechOn = preferences.getBoolean("sessionSpeechOn", true);
        hindi = preferences.getBoolean("lang", true);


        //UI updates

        if (ballSpeechOn)
            ((Switch) getActivity().findViewById(R.id.ballUpdateSpeechSwitch)).setChecked(true);
        // The switches are only set to checked here; a false flag leaves a switch in whatever
        // state the layout or an earlier call gave it.
        if (sessionSpeechOn)
            ((Switch) getActivity().findViewById(R.id.sessionUpdateSpeechSwitch)).setChecked(true);

        //listeners

        ToggleButton langToggle = (ToggleButton) getActivity().findViewById(R.id.langToggle);


        // Unlike the switches, the toggle is set in both directions.
        if (hindi)
            langToggle.setChecked(true);
        else
            langToggle.setChecked(false);



        // Listeners are installed after the states are set, replacing those from any earlier call
        // on the same views.
        langToggle.setOnCheckedChangeListener(new LanguageToggleListener(this, preferences));
        ((Switch) getActivity().findViewById(R.id.ballUpdateSpeechSwitch)).setOnCheckedChangeListener(new BallSpeechToggleListener(this, preferences));
        ((Switch) getActivity().findViewById(R.id.sessionUpdateSpeechSwitch)).setOnCheckedChangeListener(new SessionSpeechToggleListener(this, preferences));
    }

    /**
     * Init callback for an engine built by loadSettings. On failure it reruns loadSettings after
     * 2000 ms through refreshSettingsFor; that call builds a new engine only if tts is null by
     * then, otherwise it re-reads the settings.
     */
    class TtsRetryInitListener implements TextToSpeech.OnInitListener {

        class RetryRunnable implements Runnable {
            @Override
            public void run() {
                ScoreBoardFragment.refreshSettingsFor(ScoreBoardFragment.this);
            }
        }

        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.ERROR) {
                new Handler().postDelayed(new ScoreBoardFragment.TtsRetryInitListener.RetryRunnable(), 2000);
            } else {
                // Hindi is requested together with a slower rate of 0.85; if the engine lacks
                // Hindi data or support the language falls back to English, but the 0.85 rate
                // stays set.
                if (hindi) {
                    int result = tts.setLanguage(new Locale("hi"));
                    tts.setSpeechRate(Float.parseFloat("0.85"));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        tts.setLanguage(Locale.ENGLISH);

                    }

                } else
                    tts.setLanguage(Locale.ENGLISH);
            }
        }
    }

    /**
     * Same language setup as the retry listener, but a failed init just returns and no retry is
     * scheduled.
     */
    class TtsInitListener implements TextToSpeech.OnInitListener {
        @Override
        public void onInit(int status) {


            if (status == TextToSpeech.ERROR)
                return;

            if (hindi) {
                int result = tts.setLanguage(new Locale("hi"));
                tts.setSpeechRate(Float.parseFloat("0.85"));
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    tts.setLanguage(Locale.ENGLISH);

                }

            } else
                tts.setLanguage(Locale.ENGLISH);
        }
    }

    /**
     * Only builds the listener; attaching it to scoreboardRef is the caller's job.
     */
    public void useDefaultListener() {
        scoreListener = new ScoreBoardFragment.ScoreListener();
    }

    /**
     * Used for every match kind other than 1.
     */
    class ScoreListener implements ValueEventListener {

        @Override
        public void onDataChange(DataSnapshot snapshot) {

            // A child missing from the node leaves its field as it was.
            comment = childText(snapshot, "comment", comment);
            rate = childText(snapshot, "rate", rate);
            rate2 = childText(snapshot, "rate2", rate2);
            rateTeam = childText(snapshot, "rate_team", rateTeam);
            activePlayer = childText(snapshot, "active_player", activePlayer);
            player1 = childText(snapshot, "player1", player1);
            player2 = childText(snapshot, "player2", player2);
            player1Run = childText(snapshot, "player1_run", player1Run);
            player2Run = childText(snapshot, "player2_run", player2Run);
            player1Balls = childText(snapshot, "player1_balls", player1Balls);
            player2Balls = childText(snapshot, "player2_balls", player2Balls);
            bowler = childText(snapshot, "bowler", bowler);
            lastBalls = childText(snapshot, "lastballs", lastBalls);

            String comment2 = childText(snapshot, "comment2_new", "");

            comment = childText(snapshot, "comment", comment);
            sessionTeam = childText(snapshot, "session_team", sessionTeam);
            sessionOvers = childText(snapshot, "session_overs", sessionOvers);
            // The "session" child feeds sessionRuns and "session2" feeds overCount; both drive the
            // session announcement and the overLayout visibility in updateScoreViews.
            sessionRuns = childText(snapshot, "session", sessionRuns);
            overCount = childText(snapshot, "session2", overCount);
            ballsDone = childText(snapshot, "ballsdone", ballsDone);
            currentBall = childText(snapshot, "currentball", currentBall);
            inning = childText(snapshot, "inning", inning);
            needRuns = childText(snapshot, "needrun", needRuns);
            score = childText(snapshot, "score", score);
            remainingBalls = childText(snapshot, "remainingballs", remainingBalls);
            wicket = childText(snapshot, "wicket", wicket);
            lastWicket = childText(snapshot, "lastWicket", lastWicket);

            // Redraws and queues speech after every field is updated, so the comparisons inside
            // see one consistent snapshot.
            updateScoreViews();
        }

        @Override
        public void onCancelled(DatabaseError error) {

        }

    }

    /**
     * Fills the same fields as ScoreListener from the HTTP JSON, but getString throws on the first
     * missing key, so fields before that key take new values and the rest keep theirs; this
     * listener does not redraw.
     */
    class ResponseListener implements Response.Listener<JSONObject> {

        @Override
        public void onResponse(JSONObject data) {
            try {

                // The key order matches ScoreListener, so which fields are updated before a
                // missing key throws follows this list.
                comment = data.getString("comment");
                rate = data.getString("rate");
                rate2 = data.getString("rate2");
                rateTeam = data.getString("rate_team");
                activePlayer = data.getString("active_player");
                player1 = data.getString("player1");
                player2 = data.getString("player2");
                player1Run = data.getString("player1_run");
                player2Run = data.getString("player2_run");
                player1Balls = data.getString("player1_balls");
                player2Balls = data.getString("player2_balls");
                bowler = data.getString("bowler");
                lastBalls = data.getString("lastballs");

                String comment2 = data.getString("comment2_new");
                comment = data.getString("comment");
                sessionTeam = data.getString("session_team");
                sessionOvers = data.getString("session_overs");
                sessionRuns = data.getString("session");
                overCount = data.getString("session2");
                ballsDone = data.getString("ballsdone");
                currentBall = data.getString("currentball");
                inning = data.getString("inning");
                needRuns = data.getString("needrun");
                score = data.getString("score");
                remainingBalls = data.getString("remainingballs");
                wicket = data.getString("wicket");
                lastWicket = data.getString("lastWicket");


            } catch (
                    JSONException e) {
                e.printStackTrace();
            }


        }


    }

    /**
     * Called for any Volley failure, network or server. The fields keep their placeholder or last
     * values. A failure that arrives after the fragment has left its activity shows no toast.
     */
    class ErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (getActivity() == null)
                return;
            Toast.makeText(getActivity(), "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text of the snapshot's child under key, or current where the node has no such child.
     */
    public static String childText(DataSnapshot snapshot, String key, String current) {
        // A present child of any type becomes its toString text, so a stored number 12 yields
        // "12"; a child with a null value is treated like an absent one and keeps current.
        Object value = snapshot.child(key).getValue();
        return value == null ? current : value.toString();
    }

    /**
     * Static entry used by the retry runnable to rerun loadSettings on the given fragment.
     */
    public static void refreshSettingsFor(ScoreBoardFragment fragment) {
        fragment.loadSettings();
    }

    /**
     * Draws every score view from the fields, then queues speech by comparing this call's values
     * with those saved by the previous call. In the players block the active batsman goes on the
     * first row with a star: with activePlayer "B", player1 "A" and player2 "B" the rows read "B
     * *" and "A", and an activePlayer matching neither name also stars player2.
     */
    public void updateScoreViews() {
        // Copied first because currentBallUpper and announcedSessionRuns are overwritten later in
        // this call; the comparisons near the end use these copies.
        previousBall = currentBallUpper;
        previousSessionRuns = announcedSessionRuns;
        String previousOverCount = announcedOverCount;

        // Only match kind 1 shows the draw and team-2 rate rows; updateExtendedViews fills them
        // but does not change their visibility.
        if (listenerKind == 1) {
            getActivity().findViewById(R.id.bhavDrawLayout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.bhavTeam2Layout).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.bhavDrawLayout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.bhavTeam2Layout).setVisibility(View.GONE);
        }

        // bhav layout

        ((TextView) (getActivity()
                .findViewById(R.id.comment))).setText(comment);
        ((TextView) getActivity().findViewById(R.id.bhavLeft)).setText(rate);
        ((TextView) getActivity().findViewById(R.id.bhavRight)).setText(rate2);
        ((TextView) getActivity().findViewById(R.id.rateTeam)).setText(rateTeam);

// players layout
        if (activePlayer.equals(player1)) {
            ((TextView) getActivity().findViewById(R.id.player1)).setText(player1 + " *");
            ((TextView) getActivity().findViewById(R.id.player2)).setText(player2);
            ((TextView) getActivity().findViewById(R.id.player1_run)).setText(player1Run);
            ((TextView) getActivity().findViewById(R.id.player2_run)).setText(player2Run);
            ((TextView) getActivity().findViewById(R.id.player1_balls)).setText(player1Balls);
            ((TextView) getActivity().findViewById(R.id.player2_balls)).setText(player2Balls);

        } else {
            ((TextView) getActivity().findViewById(R.id.player2)).setText(player1);
            ((TextView) getActivity().findViewById(R.id.player1)).setText(player2 + " *");
            ((TextView) getActivity().findViewById(R.id.player1_run)).setText(player2Run);
            ((TextView) getActivity().findViewById(R.id.player2_run)).setText(player1Run);
            ((TextView) getActivity().findViewById(R.id.player1_balls)).setText(player2Balls);
            ((TextView) getActivity().findViewById(R.id.player2_balls)).setText(player1Balls);

        }

        // bowler layout
        ((TextView) getActivity().findViewById(R.id.bowler)).setText(bowler);
        ((TextView) getActivity().findViewById(R.id.thisover)).setText(lastBalls);
        ((TextView) getActivity().findViewById(R.id.scorelabel)).setText(sessionTeam);

        //session layout

        if (Integer.parseInt(overCount) == 0)
            getActivity().findViewById(R.id.overLayout).setVisibility(View.GONE);
        else {
            // Reached only when overCount parses to a non-zero integer; overCount, score,
            // ballsDone and the digits of sessionOvers are parsed here outside any try, so a
            // non-integer in one of them throws out of this method before the score and speech
            // steps.
            getActivity().findViewById(R.id.overLayout).setVisibility(View.VISIBLE);
            ((TextView) getActivity().findViewById(R.id.session_overs)).setText(sessionOvers);
            ((TextView) getActivity().findViewById(R.id.sessionLeft)).setText(sessionRuns);
            ((TextView) getActivity().findViewById(R.id.overRight)).setText(overCount);

            // Runs still needed to reach overCount from the current score: overCount 150 and score
            // 132 give 18, shown in sessionPassRight; the value turns negative once the score
            // passes overCount.
            int overFinish = Integer.parseInt(overCount) - Integer.parseInt(score);

            String passL = "";

            // Keeps only the ASCII digits (codes 48 to 57) of sessionOvers, so "20 Over" gives
            // "20" and the balls left in that span are 20 * 6 - ballsDone, with ballsDone 95 that
            // is 25. Text with no digits leaves passL empty and parseInt throws.
            for (int i = 0; i < sessionOvers.length(); i++) {
                if (sessionOvers.charAt(i) > 47 && sessionOvers.charAt(i) < 58) {
                    passL = passL + sessionOvers.charAt(i);

                }
            }

            ((TextView) getActivity().findViewById(R.id.sessionPassLeft)).setText("" + (Integer.parseInt(passL) * 6 - Integer.parseInt(ballsDone)));
            ((TextView) getActivity().findViewById(R.id.sessionPassRight)).setText(overFinish + "");
        }

        // score layout

        ((TextView) getActivity().findViewById(R.id.lastWicket)).setText(lastWicket);
        // Stored after drawing and before the speech checks; with previousSessionRuns saved at the
        // top they decide the session announcement below.
        announcedSessionRuns = sessionRuns;
        announcedOverCount = overCount;

        // Overs are whole overs plus leftover balls: ballsDone 95 gives 15.5. The run rate is
        // score per six balls rounded to two places: 132 / (95 / 6) = 8.3368, times 100 rounds to
        // 834, shown as 8.34.
        try {
            int oversInDouble = Integer.parseInt(ballsDone) / 6;
            int balls = Integer.parseInt(ballsDone) % 6;
            String overs = oversInDouble + "." + balls;

            // The catch only covers parse failures; a ballsDone of 0 divides by zero in double
            // arithmetic without throwing, and with score 0 the NaN rounds to 0 and shows as 0.0.
            double crr = Double.valueOf(Double.parseDouble(score)) / ((double) Integer.parseInt(ballsDone) / 6);
            crr = Math.round(Double.valueOf(crr) * 100);
            crr /= 100;
            ((TextView) getActivity().findViewById(R.id.crr)).setText("" + Double.valueOf(crr));
            ((TextView) getActivity().findViewById(R.id.overs)).setText(overs);

        } catch (Exception e) {
            // run rate and overs stay as they are when the numbers cannot be parsed
        }

        // A one-character result such as "4" gets size 40, longer text such as "NO BALL" gets 18.
        if (currentBall.trim().length() == 1)
            ((TextView) getActivity().findViewById(R.id.ball)).setTextSize(40);
        else
            ((TextView) getActivity().findViewById(R.id.ball)).setTextSize(18);
        ((TextView) getActivity().findViewById(R.id.ball)).setText(currentBall);

        // In the first innings there is no target: need shows "-" and rrLayout becomes INVISIBLE,
        // keeping its space in the layout.
        if (inning.equals("1")) {
            ((TextView) getActivity().findViewById(R.id.need)).setText("-");
            getActivity().findViewById(R.id.rrLayout).setVisibility(View.INVISIBLE);
        } else {
            getActivity().findViewById(R.id.rrLayout).setVisibility(View.VISIBLE);
            ((TextView) getActivity().findViewById(R.id.need)).setText(needRuns + "/" + remainingBalls);
            // A remainingBalls of "0" blanks the required rate instead of dividing by zero; other
            // values are parsed outside any try.
            if (remainingBalls.equals("0"))
                ((TextView) getActivity().findViewById(R.id.rr)).setText("");
            else {
                // Required rate is runs needed per six balls, rounded to two places: needRuns 45
                // with remainingBalls 30 gives 45 / 5 = 9.0.
                double rr = Double.valueOf(Double.parseDouble(needRuns) / (Double.parseDouble(remainingBalls) / 6));
                rr = Math.round(rr * 100);
                rr /= 100;
                ((TextView) getActivity().findViewById(R.id.rr)).setText("" + rr);
            }

        }

        ((TextView) getActivity().findViewById(R.id.score)).setText(score + "/" + wicket);


        // Trimmed and upper-cased so the OVER check and the change test ignore case and
        // surrounding spaces; previousBall holds the same form from the previous call.
        currentBallUpper = currentBall.trim().toUpperCase();


        // Announces the score once on entering the OVER state, only while ball speech is on.
        if (currentBallUpper.equals("OVER") && !previousBall.equals("OVER") && ballSpeechOn) {
            // Queued after any speech still playing; the per-ball block below also sees a changed
            // value on OVER and speaks that text too, after this summary.
            if (hindi) {
                tts.speak(score + " रन पर " + wicket + " विकेट ", TextToSpeech.QUEUE_ADD, null);

            } else
                tts.speak(score + " runs for " + wicket + "wickets", TextToSpeech.QUEUE_ADD, null);

        }
        if (currentBallUpper.equals("WICKET")) {
            if (!previousBall.equals("WICKET")) {

            }
        }


        // Both language branches test the same events in the same order with different phrases,
        // except that only the Hindi branch maps three player and weather texts, and those three
        // are matched case-sensitively.
        if (hindi) {

            // A ball is announced only when its upper-cased text differs from the previous call's,
            // so one value repeated across snapshots is spoken once; turning ball speech off mutes
            // both this and the over summary.
            if (!previousBall.equals(currentBallUpper) && ballSpeechOn) {

                Log.d(logTag, "onResponse: Ball Update Speech ON");
                // Most checks upper-case currentBall without trimming, so " WIDE" with a leading
                // space reaches the last branch and is spoken as written; the WICKET and digit
                // checks do trim.
                if (currentBall.toUpperCase().equals("WIDE")) {
                    tts.speak("वाइड आया वाइड", TextToSpeech.QUEUE_ADD, null);
                } else if (currentBall.toUpperCase().equals("BALL")) {
                    tts.speak("बॉल चालु बॉल", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().trim().equals("WICKET")) {
                    tts.speak("विकेट गया विकेट", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("NO BALL")) {
                    tts.speak("नो बॉल है नो बॉल", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("4")) {
                    tts.speak("चोका आया चोका", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("1")) {
                    tts.speak("सिंगल आया सिंगल", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("2")) {
                    tts.speak("डबल आया डबल", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("3")) {
                    tts.speak("3 रन आया 3 रन", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("6")) {
                    tts.speak("छक्का आया छक्का", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("RUKA")) {
                    tts.speak("बॉलर रुका है बॉलर रुका है", TextToSpeech.QUEUE_ADD, null);


                } else if (currentBall.toUpperCase().equals("FASTER AAYA")) {
                    tts.speak("फास्टर आया फास्टर", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("SPINNER AAYA")) {
                    tts.speak("स्पिनर आया स्पिनर", TextToSpeech.QUEUE_ADD, null);


                } else if (currentBall.toUpperCase().equals("0")) {
                    tts.speak("खाली खाली खाली", TextToSpeech.QUEUE_ADD, null);
                } else if (currentBall.equals("Player Injured")) {
                    tts.speak("प्लेयर injured हुआ है प्लेयर injured हुआ है", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.equals("Players Entering")) {
                    tts.speak("प्लेयर्स एंटर हो रहे है प्लेयर्स एंटर हो रहे है", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.equals("Drizzle")) {
                    tts.speak("बूंदा बांदी हो रही है हल्की हल्की बारिश हो रही है", TextToSpeech.QUEUE_ADD, null);

                } else {
                    // Any text not matched above is spoken verbatim.
                    tts.speak(currentBall, TextToSpeech.QUEUE_ADD, null);

                }
            }
            // Fires when the session runs text changed since the previous call; "0" is skipped, so
            // the placeholder set in onViewCreated is not spoken. Session runs and then overCount
            // are spoken with a 300 ms pause between.
            if (!announcedSessionRuns.equals(previousSessionRuns)) {
                if (!announcedSessionRuns.equals("0") && sessionSpeechOn) {


                    Log.d(logTag, "onResponse: Session Speech ON");
                    tts.speak(announcedSessionRuns, TextToSpeech.QUEUE_ADD, null);
                    tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                    tts.speak(announcedOverCount, TextToSpeech.QUEUE_ADD, null);
                }
            }

        } else {
            // English branch: same change test and order as the Hindi one, with English phrases.
            if (!previousBall.equals(currentBallUpper) && ballSpeechOn) {

                if (currentBall.toUpperCase().equals("WIDE")) {
                    tts.speak("Wide Wide Wide", TextToSpeech.QUEUE_ADD, null);
                } else if (currentBall.toUpperCase().equals("BALL")) {
                    tts.speak("Ball Start Ball", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().trim().equals("WICKET")) {
                    tts.speak("Wicket Wicket Wicket", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("NO BALL")) {
                    tts.speak("No Ball No Ball", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("4")) {
                    tts.speak("Four Four Four", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("1")) {
                    tts.speak("Single Single Single", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("2")) {
                    tts.speak("Double Double Double", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("3")) {
                    tts.speak("Triple Triple Triple", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("6")) {
                    tts.speak("Six Six Six", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("RUKA")) {
                    tts.speak("Bowler Stopped", TextToSpeech.QUEUE_ADD, null);


                } else if (currentBall.toUpperCase().equals("FASTER AAYA")) {
                    tts.speak("Fast Bowler", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("SPINNER AAYA")) {
                    tts.speak("Spinner", TextToSpeech.QUEUE_ADD, null);


                } else if (currentBall.toUpperCase().equals("0")) {
                    // A "0" result is spoken as a dot ball.
                    tts.speak("Dot Ball Dot Ball", TextToSpeech.QUEUE_ADD, null);
                } else
                    tts.speak(currentBall, TextToSpeech.QUEUE_ADD, null);

            }
            // Same session rule as in the Hindi branch: changed, not "0", and session speech on.
            if (!announcedSessionRuns.equals(previousSessionRuns)) {
                if (!announcedSessionRuns.equals("0") && sessionSpeechOn) {


                    Log.d(logTag, "onResponse: Session Speech ON");
                    tts.speak(announcedSessionRuns, TextToSpeech.QUEUE_ADD, null);
                    tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                    tts.speak(announcedOverCount, TextToSpeech.QUEUE_ADD, null);
                }
            }
        }


    }

    /**
     * Only builds the listener, passing this fragment; attaching it is the caller's job.
     */
    public void useLiveListener() {
        scoreListener = new LiveScoreListener(this);
    }

    /**
     * Match-kind-1 counterpart of updateScoreViews: the same steps and speech rules plus the
     * team-2 and draw rate texts, without the visibility switch at the top. Both methods share the
     * same speech state, so a call right after the other finds the ball and session values
     * unchanged and speaks nothing new.
     */
    public void updateExtendedViews() {


        // Copied before the fields below overwrite them, exactly as in updateScoreViews.
        previousBall = currentBallUpper;
        previousSessionRuns = announcedSessionRuns;
        String previousOverCount = announcedOverCount;


        // bhav layout

        ((TextView) (getActivity()
                .findViewById(R.id.comment))).setText(comment);
        ((TextView) getActivity().findViewById(R.id.bhavLeft)).setText(rate);
        ((TextView) getActivity().findViewById(R.id.bhavRight)).setText(rate2);
        ((TextView) getActivity().findViewById(R.id.rateTeam)).setText(rateTeam);

        ((TextView) getActivity().findViewById(R.id.bhavTeam2Left)).setText(team2Left);
        ((TextView) getActivity().findViewById(R.id.bhavTeam2Right)).setText(team2Right);
        ((TextView) getActivity().findViewById(R.id.rateTeam2)).setText(rateTeam2);

        ((TextView) getActivity().findViewById(R.id.bhavDrawLeft)).setText(drawLeft);
        ((TextView) getActivity().findViewById(R.id.bhavDrawRight)).setText(drawRight);


// players layout
        if (activePlayer.equals(player1)) {
            ((TextView) getActivity().findViewById(R.id.player1)).setText(player1 + " *");
            ((TextView) getActivity().findViewById(R.id.player2)).setText(player2);
            ((TextView) getActivity().findViewById(R.id.player1_run)).setText(player1Run);
            ((TextView) getActivity().findViewById(R.id.player2_run)).setText(player2Run);
            ((TextView) getActivity().findViewById(R.id.player1_balls)).setText(player1Balls);
            ((TextView) getActivity().findViewById(R.id.player2_balls)).setText(player2Balls);

        } else {
            ((TextView) getActivity().findViewById(R.id.player2)).setText(player1);
            ((TextView) getActivity().findViewById(R.id.player1)).setText(player2 + " *");
            ((TextView) getActivity().findViewById(R.id.player1_run)).setText(player2Run);
            ((TextView) getActivity().findViewById(R.id.player2_run)).setText(player1Run);
            ((TextView) getActivity().findViewById(R.id.player1_balls)).setText(player2Balls);
            ((TextView) getActivity().findViewById(R.id.player2_balls)).setText(player1Balls);

        }

        // bowler layout
        ((TextView) getActivity().findViewById(R.id.bowler)).setText(bowler);
        ((TextView) getActivity().findViewById(R.id.thisover)).setText(lastBalls);
        ((TextView) getActivity().findViewById(R.id.scorelabel)).setText(sessionTeam);

        //session layout

        if (Integer.parseInt(overCount) == 0)
            getActivity().findViewById(R.id.overLayout).setVisibility(View.GONE);
        else {
            // Same parsing rules as in updateScoreViews: a non-integer overCount, score, ballsDone
            // or a digit-free sessionOvers throws out of this method.
            getActivity().findViewById(R.id.overLayout).setVisibility(View.VISIBLE);
            ((TextView) getActivity().findViewById(R.id.session_overs)).setText(sessionOvers);
            ((TextView) getActivity().findViewById(R.id.sessionLeft)).setText(sessionRuns);
            ((TextView) getActivity().findViewById(R.id.overRight)).setText(overCount);

            int overFinish = Integer.parseInt(overCount) - Integer.parseInt(score);

            String passL = "";

            for (int i = 0; i < sessionOvers.length(); i++) {
                if (sessionOvers.charAt(i) > 47 && sessionOvers.charAt(i) < 58) {
                    passL = passL + sessionOvers.charAt(i);

                }
            }

            ((TextView) getActivity().findViewById(R.id.sessionPassLeft)).setText("" + (Integer.parseInt(passL) * 6 - Integer.parseInt(ballsDone)));
            ((TextView) getActivity().findViewById(R.id.sessionPassRight)).setText(overFinish + "");
        }

        // score layout

        ((TextView) getActivity().findViewById(R.id.lastWicket)).setText(lastWicket);
        // Stored here so the session check below compares against the value saved by the previous
        // draw.
        announcedSessionRuns = sessionRuns;
        announcedOverCount = overCount;

        // Same overs and run-rate arithmetic as updateScoreViews; only parse failures are caught.
        try {
            int oversInDouble = Integer.parseInt(ballsDone) / 6;
            int balls = Integer.parseInt(ballsDone) % 6;
            String overs = oversInDouble + "." + balls;

            double crr = Double.valueOf(Double.parseDouble(score)) / ((double) Integer.parseInt(ballsDone) / 6);
            crr = Math.round(Double.valueOf(crr) * 100);
            crr /= 100;
            ((TextView) getActivity().findViewById(R.id.crr)).setText("" + Double.valueOf(crr));
            ((TextView) getActivity().findViewById(R.id.overs)).setText(overs);

        } catch (Exception e) {
            // run rate and overs stay as they are when the numbers cannot be parsed
        }

        if (currentBall.trim().length() == 1)
            ((TextView) getActivity().findViewById(R.id.ball)).setTextSize(40);
        else
            ((TextView) getActivity().findViewById(R.id.ball)).setTextSize(18);
        ((TextView) getActivity().findViewById(R.id.ball)).setText(currentBall);

        if (inning.equals("1")) {
            ((TextView) getActivity().findViewById(R.id.need)).setText("-");
            getActivity().findViewById(R.id.rrLayout).setVisibility(View.INVISIBLE);
        } else {
            getActivity().findViewById(R.id.rrLayout).setVisibility(View.VISIBLE);
            ((TextView) getActivity().findViewById(R.id.need)).setText(needRuns + "/" + remainingBalls);
            // Zero remaining balls blanks the required rate instead of dividing by zero.
            if (remainingBalls.equals("0"))
                ((TextView) getActivity().findViewById(R.id.rr)).setText("");
            else {
                double rr = Double.valueOf(Double.parseDouble(needRuns) / (Double.parseDouble(remainingBalls) / 6));
                rr = Math.round(rr * 100);
                rr /= 100;
                ((TextView) getActivity().findViewById(R.id.rr)).setText("" + rr);
            }

        }

        ((TextView) getActivity().findViewById(R.id.score)).setText(score + "/" + wicket);


        // Saved in the form the next call will compare against.
        currentBallUpper = currentBall.trim().toUpperCase();


        // As in updateScoreViews, this over summary is gated by ballSpeechOn.
        if (currentBallUpper.equals("OVER") && !previousBall.equals("OVER") && ballSpeechOn) {
            if (hindi) {
                tts.speak(score + " रन पर " + wicket + " विकेट ", TextToSpeech.QUEUE_ADD, null);

            } else
                tts.speak(score + " runs for " + wicket + "wickets", TextToSpeech.QUEUE_ADD, null);

            // The one speech step updateScoreViews lacks: after the summary it posts NoOpRunnable,
            // built with this fragment, to run 3000 ms later on the current thread's looper.
            new Handler().postDelayed(new NoOpRunnable(this), 3000);
        }
        if (currentBallUpper.equals("WICKET")) {
            if (!previousBall.equals("WICKET")) {

            }
        }


        // Language branches identical to those in updateScoreViews.
        if (hindi) {

            if (!previousBall.equals(currentBallUpper) && ballSpeechOn) {

                Log.d(logTag, "onResponse: Ball Update Speech ON");
                if (currentBall.toUpperCase().equals("WIDE")) {
                    tts.speak("वाइड आया वाइड", TextToSpeech.QUEUE_ADD, null);
                } else if (currentBall.toUpperCase().equals("BALL")) {
                    tts.speak("बॉल चालु बॉल", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().trim().equals("WICKET")) {
                    tts.speak("विकेट गया विकेट", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("NO BALL")) {
                    tts.speak("नो बॉल है नो बॉल", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("4")) {
                    tts.speak("चोका आया चोका", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("1")) {
                    tts.speak("सिंगल आया सिंगल", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("2")) {
                    tts.speak("डबल आया डबल", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("3")) {
                    tts.speak("3 रन आया 3 रन", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("6")) {
                    tts.speak("छक्का आया छक्का", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("RUKA")) {
                    tts.speak("बॉलर रुका है बॉलर रुका है", TextToSpeech.QUEUE_ADD, null);


                } else if (currentBall.toUpperCase().equals("FASTER AAYA")) {
                    tts.speak("फास्टर आया फास्टर", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("SPINNER AAYA")) {
                    tts.speak("स्पिनर आया स्पिनर", TextToSpeech.QUEUE_ADD, null);


                } else if (currentBall.toUpperCase().equals("0")) {
                    tts.speak("खाली खाली खाली", TextToSpeech.QUEUE_ADD, null);
                } else if (currentBall.equals("Player Injured")) {
                    tts.speak("प्लेयर injured हुआ है प्लेयर injured हुआ है", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.equals("Players Entering")) {
                    tts.speak("प्लेयर्स एंटर हो रहे है प्लेयर्स एंटर हो रहे है", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.equals("Drizzle")) {
                    tts.speak("बूंदा बांदी हो रही है हल्की हल्की बारिश हो रही है", TextToSpeech.QUEUE_ADD, null);

                } else {
                    tts.speak(currentBall, TextToSpeech.QUEUE_ADD, null);

                }
            }
            // Session announcement under the same rule: changed since the last draw, not "0", and
            // session speech on.
            if (!announcedSessionRuns.equals(previousSessionRuns)) {
                if (!announcedSessionRuns.equals("0") && sessionSpeechOn) {

                    Log.d(logTag, "onResponse: Session Speech ON");
                    tts.speak(announcedSessionRuns, TextToSpeech.QUEUE_ADD, null);
                    tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                    tts.speak(announcedOverCount, TextToSpeech.QUEUE_ADD, null);
                }
            }

        } else {
            if (!previousBall.equals(currentBallUpper) && ballSpeechOn) {

                if (currentBall.toUpperCase().equals("WIDE")) {
                    tts.speak("Wide Wide Wide", TextToSpeech.QUEUE_ADD, null);
                } else if (currentBall.toUpperCase().equals("BALL")) {
                    tts.speak("Ball Start Ball", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().trim().equals("WICKET")) {
                    tts.speak("Wicket Wicket Wicket", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("NO BALL")) {
                    tts.speak("No Ball No Ball", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("4")) {
                    tts.speak("Four Four Four", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("1")) {
                    tts.speak("Single Single Single", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("2")) {
                    tts.speak("Double Double Double", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("3")) {
                    tts.speak("Triple Triple Triple", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.trim().equals("6")) {
                    tts.speak("Six Six Six", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("RUKA")) {
                    tts.speak("Bowler Stopped", TextToSpeech.QUEUE_ADD, null);


                } else if (currentBall.toUpperCase().equals("FASTER AAYA")) {
                    tts.speak("Fast Bowler", TextToSpeech.QUEUE_ADD, null);

                } else if (currentBall.toUpperCase().equals("SPINNER AAYA")) {
                    tts.speak("Spinner", TextToSpeech.QUEUE_ADD, null);


                } else if (currentBall.toUpperCase().equals("0")) {
                    tts.speak("Dot Ball Dot Ball", TextToSpeech.QUEUE_ADD, null);
                } else
                    tts.speak(currentBall, TextToSpeech.QUEUE_ADD, null);

            }
            if (!announcedSessionRuns.equals(previousSessionRuns)) {
                if (!announcedSessionRuns.equals("0") && sessionSpeechOn) {


                    Log.d(logTag, "onResponse: Session Speech ON");
                    tts.speak(announcedSessionRuns, TextToSpeech.QUEUE_ADD, null);
                    tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                    tts.speak(announcedOverCount, TextToSpeech.QUEUE_ADD, null);
                }
            }
        }


    }

    /**
     * A new engine is built on every resume, after the previous one is shut down: on the first
     * resume that is the engine built in onViewCreated, later ones onPause has shut down already.
     * loadSettings runs first and still sees that non-null reference, so it does not build one
     * itself.
     */
    @Override
    public void onResume() {

        // The second call re-reads the same preferences, sets the same states again and replaces
        // the three change listeners.
        loadSettings();
        loadSettings();
        Handler handler = new Handler();
        // tts is non-null here, because loadSettings above builds an engine when the field is
        // null.
        tts.shutdown();
        tts = new TextToSpeech(getActivity(), new ScoreBoardFragment.TtsInitListener());
        // False after onPause or after a failed attach, so the listener is restored on resume;
        // after a successful onViewCreated it is true and this block is skipped.
        if (!listenerAttached) {
            try {
                if (listenerKind == 1) {
                    useLiveListener();
                    updateExtendedViews();

                } else {
                    updateScoreViews();
                    useDefaultListener();

                }
                // Attached only after the draw above succeeds; an exception there leaves
                // listenerAttached false for the next resume.
                scoreboardRef.addValueEventListener(scoreListener);
                listenerAttached = true;
            } catch (Exception e) {
                // the listener stays detached when the views cannot be filled yet
            }
        }
        // The base class runs last, after settings, engine and listener are in place.
        super.onResume();
    }

    @Override
    public void onPause() {

        // Detached while paused so snapshots stop redrawing and speaking; clearing the flag lets
        // onResume attach again.
        if (scoreboardRef != null && scoreListener != null) {
            scoreboardRef.removeEventListener(scoreListener);
            listenerAttached = false;
        }

        // The engine is stopped and shut down but the field keeps the reference; onResume shuts it
        // down again and replaces it.
        tts.stop();
        tts.shutdown();
        super.onPause();
    }


}
