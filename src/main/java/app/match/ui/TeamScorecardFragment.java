/*
 * Shows one innings' batting, bowling and fall-of-wickets tables for a match. onViewCreated reads
 * the innings argument, builds the three lists and their adapters, and works out the request URL.
 * onResume then shows the loader and queues a POST ScorecardRequest, whose response listener fills
 * the lists and hides the loader. Views and lists must exist before onResume, since both the
 * request and the listener use them.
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

import app.adapter.BattingScorecardAdapter;
import app.match.adapter.BowlingScorecardAdapter;
import app.match.adapter.FallOfWicketsAdapter;
import app.callbacks.Decryptor;
import com.android.volley.Request;
import com.wang.avi.AVLoadingIndicatorView;
import velsario.cricketliveline.cricketscore.R;
import app.match.model.scorecard.Team1BattingEntry;
import app.match.model.scorecard.Team1BowlingEntry;
import app.match.model.scorecard.Team1FallOfWicketEntry;
import common.util.FragmentHelper;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class TeamScorecardFragment extends Fragment {

    /**
     * Static, so shared by every instance; the response listener overwrites them on each full
     * parse.
     */
    public static String teamName = "", teamScore ="", teamKey = "";

    public String scorecardUrl;

    public RecyclerView battingRecycler, bowlingRecycler, fallRecycler;

    public ArrayList<Team1BattingEntry> battingList;
    public ArrayList<Team1BowlingEntry> bowlingList;
    public ArrayList<Team1FallOfWicketEntry> fallOfWicketsList;

    public BattingScorecardAdapter battingAdapter;
    public BowlingScorecardAdapter bowlingAdapter;
    public FallOfWicketsAdapter fallAdapter;

    /**
     * The response listener reaches this through getLoader to hide it once parsing ends.
     */
    public AVLoadingIndicatorView loader;

    /**
     * This page's innings, set in onViewCreated and read by its ScorecardRequest.
     */
    public String innings = "";

    public TeamScorecardFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_detail_team1, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without an "innings" argument the page uses innings 1, sent as the string "1".
        // getArguments must not return null, so the fragment needs an arguments Bundle.
        innings = String.valueOf(getArguments().getInt("innings", 1));

        loader = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        // The list returned by this helper becomes battingList, which the batting adapter below is
        // built with.
        battingList = FragmentHelper.setupIndicator(loader, "BallGridPulseIndicator");
        bowlingList = new ArrayList<>();
        fallOfWicketsList = new ArrayList<>();

        battingRecycler = (RecyclerView) view.findViewById(R.id.recycler_bat);
        battingRecycler.setNestedScrollingEnabled(false);

        bowlingRecycler = (RecyclerView) view.findViewById(R.id.recycler_bow);
        bowlingRecycler.setNestedScrollingEnabled(false);

        fallRecycler = (RecyclerView) view.findViewById(R.id.recycler_fall);
        fallRecycler.setNestedScrollingEnabled(false);

        battingAdapter = new BattingScorecardAdapter(getActivity(), battingList);
        battingRecycler.setAdapter(battingAdapter);

        bowlingAdapter = new BowlingScorecardAdapter(getActivity(), bowlingList);
        bowlingRecycler.setAdapter(bowlingAdapter);

        fallAdapter = new FallOfWicketsAdapter(getActivity(), fallOfWicketsList);
        fallRecycler.setAdapter(fallAdapter);

        try {
            // If this throws, the error is only logged and scorecardUrl keeps its earlier value,
            // which is null on a new instance.
            scorecardUrl =
                    Decryptor.decrypt(" HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYnLwvGic/uaYhoh5Fwe113teXxh7C48ed9G\n" +
                            "    I+I8WSteU/H5HRnoMcHwy3oksjaAXes=", Decryptor.SECRET_KEY);

            Log.e("FRDT", "" + scorecardUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loader is shown on every resume. The response listener hides it after parsing,
        // whether parsing succeeds or throws JSONException.
        loader.show();
        FragmentHelper.addToRequestQueue(this, new ScorecardRequest(this, Request.Method.POST, scorecardUrl, new ScorecardResponseListener(this), new ScorecardErrorListener(this)));
    }

    /**
     * Static accessor used by ScorecardResponseListener; it returns the given instance's loader
     * field.
     */
    public static AVLoadingIndicatorView getLoader(TeamScorecardFragment fragment) {
        return fragment.loader;
    }

}
