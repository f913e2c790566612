/*
 * Builds the batsmen ranking screen and starts its data load. Once the view is inflated, it wires
 * up three tab labels and a recycler whose adapter wraps battingRecords, then queues one POST
 * through FragmentHelper. BattingRecordResponseListener refills that shared list and selects the
 * ODI tab, and BatsmenErrorListener toasts on failure. Each tab click listener calls selectTab and
 * then filters the adapter by the same key, so the highlighted tab and the shown rows match.
 */
package app.match.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;

import app.adapter.BatsmanRankAdapter;
import app.callbacks.Decryptor;
import app.model.BattingRecord;
import common.util.FragmentHelper;

import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Batsmen ranking screen. It uses the same layout and tab ids as AllRoundersRankingFragment, but holds
 * BattingRecord rows shown through BatsmanRankAdapter.
 */
public class BatsmenRankingFragment extends Fragment {
    public TextView testTab;

    public TextView odiTab;

    public TextView t20Tab;

    /**
     * Created in onViewCreated and passed to the adapter. BattingRecordResponseListener clears and
     * refills this same instance rather than assigning a new one.
     */
    public List<BattingRecord> battingRecords;

    public String url;

    public BatsmanRankAdapter adapter;

    public RecyclerView recycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ranking_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        testTab = (TextView) view.findViewById(R.id.test);
        odiTab = (TextView) view.findViewById(R.id.odi);
        t20Tab = (TextView) view.findViewById(R.id.t20);

        // Must exist before the adapter is built and the request queued, since the response
        // listener clears it and adds to it.
        battingRecords = new ArrayList<>();

        recycler = (RecyclerView) view.findViewById(R.id.view_recycler_seasons);
        recycler.setHasFixedSize(true);

        adapter = new BatsmanRankAdapter(battingRecords, getActivity());
        recycler.setAdapter(adapter);

        // If decryption throws, the trace is printed and url keeps its previous value, which is
        // null on a first creation. That value is still passed to the request below.
        try {
            url = Decryptor.decrypt("HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYmvcYBXkl2KKwfMPX246cFFEpVKsTjLwyaF\n" +
                    "    T/MpM3huUQ==", Decryptor.SECRET_KEY);

            Log.e("frallrnk", "" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Queued only after the adapter and list are set. Volley delivers on the main thread after
        // this method returns, so the listener finds both ready.
        FragmentHelper.addToRequestQueue(this, new BatsmenRequest(this,
                Request.Method.POST, url,
                new BattingRecordResponseListener(this),
                new BatsmenErrorListener(this)
        ));

        testTab.setOnClickListener(new BatsmenTestClickListener(this));

        odiTab.setOnClickListener(new BatsmenOdiClickListener(this));

        t20Tab.setOnClickListener(new BatsmenT20ClickListener(this));
    }

    /**
     * The key is compared case-insensitively, so "ODI" and "odi" pick the same tab, and any other
     * string changes nothing. The chosen tab gets white text and the tool_bar_back background; the
     * other two get colorPrimary text and no background. getActivity() must be non-null here.
     */
    public final void highlightTab(String forcedTab) {
        if (forcedTab.equalsIgnoreCase("test")) {

            // test tab operation
            FragmentHelper.setTextColor(this, R.color.white, testTab);

            testTab.setBackground(getActivity().getResources().getDrawable(R.drawable.tool_bar_back));

            FragmentHelper.setTextColor(this, R.color.colorPrimary, odiTab);
            odiTab.setBackground(null);

            FragmentHelper.setTextColor(this, R.color.colorPrimary, t20Tab);
            t20Tab.setBackground(null);

        } else if (forcedTab.equalsIgnoreCase("odi")) {

            // odi tab operation
            FragmentHelper.setTextColor(this, R.color.white, odiTab);

            odiTab.setBackground(getActivity().getResources().getDrawable(R.drawable.tool_bar_back));

            // stop test and t20
            FragmentHelper.setTextColor(this, R.color.colorPrimary, testTab);
            testTab.setBackground(null);

            FragmentHelper.setTextColor(this, R.color.colorPrimary, t20Tab);
            t20Tab.setBackground(null);
        } else if (forcedTab.equalsIgnoreCase("t20")) {

            // t20 tab operation
            FragmentHelper.setTextColor(this, R.color.white, t20Tab);
            t20Tab.setBackground(getActivity().getResources().getDrawable(R.drawable.tool_bar_back));

            // stop odi and test
            FragmentHelper.setTextColor(this, R.color.colorPrimary, testTab);
            testTab.setBackground(null);

            FragmentHelper.setTextColor(this, R.color.colorPrimary, odiTab);
            odiTab.setBackground(null);
        }
    }

    /**
     * Static entry point for the click and response listeners; it only forwards to highlightTab.
     */
    public static void selectTab(BatsmenRankingFragment f, String forcedTab) {
        f.highlightTab(forcedTab);
    }
}
