/*
 * Shows one innings of the second team's scorecard as batting, bowling and fall-of-wicket lists,
 * for the innings number passed in the arguments. onViewCreated reads that number, wires the lists
 * to their adapters and derives the URL. onResume then shows the spinner and queues a
 * Team2SecondInningsRequest each time the fragment resumes, with ScoreResponseHandler handling the
 * reply and Team2SecondInningsErrorListener hiding the spinner on failure. The lifecycle runs
 * onViewCreated before onResume, so innings, url and the spinner are set by the time the request
 * is built.
 */
package app.match.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.wang.avi.AVLoadingIndicatorView;

import velsario.cricketliveline.cricketscore.R;

import app.adapter.LiveBattingScoreAdapter;
import app.adapter.LiveBowlingScoreAdapter;
import app.adapter.LiveFallOfWicketAdapter;
import app.callbacks.Decryptor;
import app.model.entry.BattingEntry;
import app.model.entry.BowlingEntry;
import app.model.entry.FallOfWicketEntry;
import common.util.FragmentHelper;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class Team2SecondInningsFragment extends Fragment {

    public RecyclerView battingRecycler;

    public RecyclerView bowlingRecycler;
    public RecyclerView fallRecycler;
    public LiveBattingScoreAdapter battingAdapter;
    public LiveBowlingScoreAdapter bowlingAdapter;
    public LiveFallOfWicketAdapter fallAdapter;

    public ArrayList<BattingEntry> battingEntries;
    public ArrayList<BowlingEntry> bowlingEntries;
    public ArrayList<FallOfWicketEntry> fallEntries;
    public AVLoadingIndicatorView loadingIndicator;

    public static String teamKey = "";

    public String url;

    /**
     * This page's innings, which its request sends.
     */
    public String innings = "";

    @Override
    public void onResume(){
        super.onResume();
        // This runs on every resume, so returning to the page reloads the scorecard; each call
        // queues a new request.
        loadingIndicator.show();
        FragmentHelper.addToRequestQueue(this, new Team2SecondInningsRequest(this, Request.Method.POST, url, new ScoreResponseHandler(this), new Team2SecondInningsErrorListener(this)));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_detail_team2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // Arguments are required because getArguments() is used directly. An absent "innings" key
        // gives 1, so innings becomes "1", while an argument of 2 gives "2".
        innings = String.valueOf(getArguments().getInt("innings",1));

        loadingIndicator =(AVLoadingIndicatorView)view.findViewById(R.id.avi);
        // Only the batting list comes from FragmentHelper.setupIndicator; the other two start
        // empty, and all three are the objects the adapters hold.
        battingEntries = FragmentHelper.setupIndicator(loadingIndicator,"BallGridPulseIndicator");

        bowlingEntries = new ArrayList<>();
        fallEntries = new ArrayList<>();

        battingRecycler = (RecyclerView) view.findViewById(R.id.recycler_bat);
        battingRecycler.setNestedScrollingEnabled(false);
        bowlingRecycler = (RecyclerView) view.findViewById(R.id.recycler_bow);
        bowlingRecycler.setNestedScrollingEnabled(false);
        fallRecycler = (RecyclerView) view.findViewById(R.id.recycler_fall);
        fallRecycler.setNestedScrollingEnabled(false);

        battingAdapter = new LiveBattingScoreAdapter(getActivity(),battingEntries);
        battingRecycler.setAdapter(battingAdapter);
        bowlingAdapter = new LiveBowlingScoreAdapter(getActivity(),bowlingEntries);
        bowlingRecycler.setAdapter(bowlingAdapter);
        fallAdapter = new LiveFallOfWicketAdapter(getActivity(),fallEntries);
        fallRecycler.setAdapter(fallAdapter);

        try {
            // A decryption failure is only printed, and onResume still queues the request with
            // whatever url holds.
            url  =Decryptor.decrypt(" HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYnLwvGic/uaYhoh5Fwe113teXxh7C48ed9G\n    I+I8WSteU/H5HRnoMcHwy3oksjaAXes=", Decryptor.SECRET_KEY);
            Log.e("FRDT",url+"");
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public static String teamName = "";
    public static String teamScore = "";
    public static AVLoadingIndicatorView getLoadingIndicator(Team2SecondInningsFragment fragment) {
        return fragment.loadingIndicator;
    }
}
