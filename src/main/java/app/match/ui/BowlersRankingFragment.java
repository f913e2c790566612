/*
 * Ranking fragment whose onViewCreated builds an empty PlayerStats list, binds it to
 * BowlerRankAdapter, decrypts the request URL, and queues a POST whose result goes to
 * BowlerResponseListener or BowlerErrorListener. The list, adapter and tab views are public
 * because the listener classes read them, so none of them may be used before onViewCreated. The
 * response listener refills the shared list in place, then calls selectTabFor with "odi", which
 * restyles the three tabs through selectTab.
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

import app.adapter.BowlerRankAdapter;
import app.callbacks.Decryptor;
import velsario.cricketliveline.cricketscore.R;
import app.match.model.PlayerStats;
import common.util.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a ranking list with Test, ODI and T20 tabs. The list is requested once, when the view is
 * created.
 */
public class BowlersRankingFragment extends Fragment {

    /**
     * The tabs are null until onViewCreated, and selectTab calls setBackground on each of them.
     */
    public TextView testTab, odiTab, t20Tab;
    public RecyclerView seasonsRecycler;
    public BowlerRankAdapter seasonsAdapter;
    /**
     * Created in onViewCreated and shared with seasonsAdapter, so it must be changed in place
     * rather than replaced.
     */
    public List<PlayerStats> seasons;

    /**
     * The decrypted request URL, passed as the url argument of BowlerRequest.
     */
    public String content;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public BowlersRankingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.ranking_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        testTab = (TextView) view.findViewById(R.id.test);
        odiTab = (TextView) view.findViewById(R.id.odi);
        t20Tab = (TextView) view.findViewById(R.id.t20);

        seasons = new ArrayList<PlayerStats>();
        seasonsRecycler = (RecyclerView) view.findViewById(R.id.view_recycler_seasons);
        // Tells RecyclerView that its own size does not change when the adapter contents change.
        seasonsRecycler.setHasFixedSize(true);
        // The adapter receives the list while it is still empty. Rows added later appear only
        // after notifyDataSetChanged.
        seasonsAdapter = new BowlerRankAdapter(seasons, getActivity());

        seasonsRecycler.setAdapter(seasonsAdapter);

        try {
            // The decrypted string is used as the request URL below. If decryption throws, content
            // stays null and the request is still sent with it.
            content = Decryptor.decrypt("HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYmvcYBXkl2KKwfMPX246cFFEpVKsTjLwyaF\n" +
                    "    T/MpM3huUQ==", Decryptor.SECRET_KEY);
            Log.e("frallrnk", "" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A POST, as ScorecardRequest is built with. The response and error
        // listeners both receive this fragment.
        FragmentHelper.addToRequestQueue(this, new BowlerRequest(this, Request.Method.POST,
                content,
                new BowlerResponseListener(this),
                new BowlerErrorListener(this)));

        // Each click listener receives this fragment.
        testTab.setOnClickListener(new BowlersTestClickListener(this));
        odiTab.setOnClickListener(new BowlersOdiClickListener(this));
        t20Tab.setOnClickListener(new BowlersT20ClickListener(this));
    }

    /**
     * Static entry point that forwards to {@link #selectTab(String)}.
     */

    public static void selectTabFor(BowlersRankingFragment fragment, String reqTab) {
        // BowlerResponseListener calls this after a load, with "odi".
        fragment.selectTab(reqTab);
    }

    /**
     * Highlights the requested tab ("test", "odi" or "t20") and resets the other two.
     */
    public final void selectTab(String reqTab) {
        // Example: "T20" fails the first two checks and matches the third, so t20Tab turns white
        // on tool_bar_back, and testTab and odiTab lose their backgrounds. Any other string
        // changes nothing, and null throws NullPointerException.
        if (reqTab.equalsIgnoreCase("test")) {
            FragmentHelper.setTextColor(BowlersRankingFragment.this, R.color.white, testTab);
            // getActivity() must be non-null here. BowlerResponseListener checks this before it
            // calls in.
            testTab.setBackground(getActivity().getResources().getDrawable(R.drawable.tool_bar_back));
            FragmentHelper.setTextColor(BowlersRankingFragment.this, R.color.colorPrimary, odiTab);
            odiTab.setBackground(null);
            FragmentHelper.setTextColor(BowlersRankingFragment.this, R.color.colorPrimary, t20Tab);
            t20Tab.setBackground(null);

        } else if (reqTab.equalsIgnoreCase("odi")) {
            FragmentHelper.setTextColor(BowlersRankingFragment.this, R.color.white, odiTab);
            odiTab.setBackground(getActivity().getResources().getDrawable(R.drawable.tool_bar_back));
            FragmentHelper.setTextColor(BowlersRankingFragment.this, R.color.colorPrimary, testTab);
            testTab.setBackground(null);
            FragmentHelper.setTextColor(BowlersRankingFragment.this, R.color.colorPrimary, t20Tab);
            t20Tab.setBackground(null);

        } else if (reqTab.equalsIgnoreCase("t20")) {
            FragmentHelper.setTextColor(BowlersRankingFragment.this, R.color.white, t20Tab);
            t20Tab.setBackground(getActivity().getResources().getDrawable(R.drawable.tool_bar_back));
            FragmentHelper.setTextColor(BowlersRankingFragment.this, R.color.colorPrimary, testTab);
            testTab.setBackground(null);
            FragmentHelper.setTextColor(BowlersRankingFragment.this, R.color.colorPrimary, odiTab);
            odiTab.setBackground(null);
        }

    }
}
