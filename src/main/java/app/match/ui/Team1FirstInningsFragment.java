/*
 * Shows one innings scorecard as three lists: batting, bowling and fall of wickets. onViewCreated
 * wires each list to its adapter, derives the URL with Decryptor, shows the spinner and queues a
 * Team1FirstInningsRequest. Team1FirstInningsResponseListener then refills the lists in place and
 * writes the static team fields, while Team1FirstInningsErrorListener only hides the spinner. The
 * request is queued once per view creation, so the data does not refresh while the view lives.
 */
package app.match.ui;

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

import app.adapter.InningsBattingAdapter;
import app.adapter.BowlingScorecardAdapter;
import app.adapter.Team1FallAdapter;
import app.callbacks.Decryptor;
import app.match.model.scorecard.Team1BattingEntry;
import app.match.model.scorecard.Team1BowlingEntry;
import app.match.model.scorecard.Team1FallOfWicketEntry;
import common.util.FragmentHelper;

import java.util.ArrayList;

public class Team1FirstInningsFragment extends Fragment {

    public RecyclerView battingRecycler;

    public RecyclerView bowlingRecycler;
    public RecyclerView fallRecycler;
    public InningsBattingAdapter battingAdapter;
    public BowlingScorecardAdapter bowlingAdapter;
    public Team1FallAdapter fallAdapter;

    /**
     * These three lists are the objects given to the adapters below. The listeners clear and
     * refill them in place, so replacing one would detach it from its adapter.
     */
    public ArrayList<Team1BattingEntry> battingEntries;
    public ArrayList<Team1BowlingEntry> bowlingEntries;
    public ArrayList<Team1FallOfWicketEntry> fallEntries;

    public String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_detail_team1, container, false);
    }

    public AVLoadingIndicatorView loadingIndicator;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){

        loadingIndicator =(AVLoadingIndicatorView)view.findViewById(R.id.avi);
        // Only the batting list comes from FragmentHelper.setupIndicator; the bowling and fall
        // lists start empty.
        battingEntries = FragmentHelper.setupIndicator(loadingIndicator,"BallGridPulseIndicator");

        bowlingEntries = new ArrayList<Team1BowlingEntry>();
        fallEntries = new ArrayList<Team1FallOfWicketEntry>();

        battingRecycler = (RecyclerView) view.findViewById(R.id.recycler_bat);
        battingRecycler.setNestedScrollingEnabled(false);
        bowlingRecycler = (RecyclerView) view.findViewById(R.id.recycler_bow);
        bowlingRecycler.setNestedScrollingEnabled(false);
        fallRecycler = (RecyclerView) view.findViewById(R.id.recycler_fall);
        fallRecycler.setNestedScrollingEnabled(false);

        battingAdapter = new InningsBattingAdapter(getActivity(),battingEntries);
        battingRecycler.setAdapter(battingAdapter);
        bowlingAdapter = new BowlingScorecardAdapter(getActivity(),bowlingEntries);
        bowlingRecycler.setAdapter(bowlingAdapter);
        fallAdapter = new Team1FallAdapter(getActivity(),fallEntries);
        fallRecycler.setAdapter(fallAdapter);
        try {
            // If decryption throws, the trace is printed and the request is still queued with
            // whatever url holds.
            url  =Decryptor.decrypt(" HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYnLwvGic/uaYhoh5Fwe113teXxh7C48ed9G\n    I+I8WSteU/H5HRnoMcHwy3oksjaAXes=", Decryptor.SECRET_KEY);
            Log.e("FRDT",url+"");
        }catch (Exception e){
            e.printStackTrace();
        }
        loadingIndicator.show();
            // The request does not keep the fragment passed to it. The listeners get this fragment
            // so they can reach its lists and spinner.
            FragmentHelper.addToRequestQueue(this, new Team1FirstInningsRequest(this, Request.Method.POST, url, new Team1FirstInningsResponseListener(this), new Team1FirstInningsErrorListener(this)));


    }


    /**
     * These are static, so every instance shares them. They stay empty until a reply parses in
     * full; the response listener then sets them, with teamKey taken from the second tab title.
     */
    public static String teamName = "";
    public static String teamScore = "";
    public static String teamKey = "";

    public static AVLoadingIndicatorView getLoadingIndicator(Team1FirstInningsFragment fragment) {
        return fragment.loadingIndicator;
    }
}
