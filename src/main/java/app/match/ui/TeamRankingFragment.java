/*
 * Team ranking screen with Test, ODI and T20 tabs over one list of ranked entries. onViewCreated
 * binds the three tab views, wraps a list in RankListAdapter, decrypts the endpoint and posts a
 * TeamsRequest whose reply goes to TeamsResponseListener or TeamsErrorListener. Each tab's click
 * listener calls selectTab, which restyles the tabs through highlightTab, and then filters the
 * adapter by that tab's match type.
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

import velsario.cricketliveline.cricketscore.R;

import app.adapter.RankListAdapter;
import app.callbacks.Decryptor;
import app.model.RankedPlayer;
import common.util.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamRankingFragment extends Fragment {

        public String url;
        public RecyclerView seasonsRecycler;
        public TextView testView;
        public TextView odiView;
        public TextView t20View;
        /**
         * Holds the RankedPlayer entries that back the adapter.
         */
        public List<RankedPlayer> bettingRecords;
        public RankListAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.team_ranking_details, container, false);
                return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                testView = (TextView)  view.findViewById(R.id.test);
                odiView = (TextView) view.findViewById(R.id.odi);
                t20View = (TextView) view.findViewById(R.id.t20);
                // The adapter wraps this list, and TeamsResponseListener refills it in
                // place.
                bettingRecords = new ArrayList<>();
                seasonsRecycler = (RecyclerView)  view.findViewById(R.id.view_recycler_seasons);
                // A fixed size lets RecyclerView skip re-measuring itself when the adapter's
                // contents change.
                seasonsRecycler.setHasFixedSize(true);
                adapter = new RankListAdapter(bettingRecords, getActivity());
                seasonsRecycler.setAdapter(adapter);
                // If decryption throws, the trace is printed and url keeps its previous value,
                // null on a fresh instance, and the request is still queued.
                try {
                        url = Decryptor.decrypt("HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYmvcYBXkl2KKwfMPX246cFFB7fRjX+X2Aa4\n    xPVzUtk6vQ==",
                                Decryptor.SECRET_KEY);
                        Log.e("tmrnk", "" + url);
                } catch (Exception err) {
                        err.printStackTrace();
                }
                // TeamsRequest adds the form field name = TEAMS to the POST body.
                FragmentHelper.addToRequestQueue(this, new TeamsRequest(this, Request.Method.POST,
                        url, new TeamsResponseListener(this), new TeamsErrorListener(this)));

                // The listeners are attached after the request is queued, so a tab clicked before
                // the reply arrives filters the list as it stands then.
                testView.setOnClickListener(new TeamTestTabListener(this));
                odiView.setOnClickListener(new TeamOdiTabListener(this));
                t20View.setOnClickListener(new TeamT20TabListener(this));
        }

        /**
         * Static entry point that the tab listeners call; it only forwards to highlightTab.
         */
        public static void selectTab(TeamRankingFragment fragment, String match) {
                fragment.highlightTab(match);
        }

        /**
         * The comparison ignores case. The chosen tab gets white text on the tool_bar_back
         * drawable, and the other two get colorPrimary text with no background; for example "ODI"
         * styles odiView as selected. Any value other than test, odi or t20 leaves all three tabs
         * unchanged. The fragment must be attached, because getActivity() supplies the resources.
         */
        public final void highlightTab(String selected) {
                if (selected.equalsIgnoreCase("test")) {
                        FragmentHelper.setTextColor(this, R.color.white, testView);
                        testView.setBackground(getActivity().getResources().getDrawable(R.drawable.tool_bar_back));
                        FragmentHelper.setTextColor(this, R.color.colorPrimary, odiView);
                        odiView.setBackground(null);
                        FragmentHelper.setTextColor(this, R.color.colorPrimary, t20View);
                        t20View.setBackground(null);
                } else if (selected.equalsIgnoreCase("odi")) {
                        FragmentHelper.setTextColor(this, R.color.white, odiView);
                        odiView.setBackground(getActivity().getResources().getDrawable(R.drawable.tool_bar_back));
                        FragmentHelper.setTextColor(this, R.color.colorPrimary, testView);
                        testView.setBackground(null);
                        FragmentHelper.setTextColor(this, R.color.colorPrimary, t20View);
                        t20View.setBackground(null);
                } else if (selected.equalsIgnoreCase("t20")) {
                        FragmentHelper.setTextColor(this, R.color.white, t20View);
                        t20View.setBackground(getActivity().getResources().getDrawable(R.drawable.tool_bar_back));
                        FragmentHelper.setTextColor(this, R.color.colorPrimary, testView);
                        testView.setBackground(null);
                        FragmentHelper.setTextColor(this, R.color.colorPrimary, odiView);
                        odiView.setBackground(null);
                }
        }

}
