/*
 * Shows pre-match details for the first match held in ItemCache. onCreateView builds the request
 * URL from that match's id and binds the text views and team layouts. onResume clears earlier
 * results and queues a GET, whose response listener fills those views. MatchInfoResponseListener
 * writes straight into the public fields here, so the views must be bound before a response
 * arrives; the create-then-resume order provides this.
 */
package app.match.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import cricket.score.cache.ItemCache;
import velsario.cricketliveline.cricketscore.R;
import app.match.model.MatchInfo;
import common.util.FragmentHelper;

import java.util.ArrayList;

public class MatchInfoFragment extends Fragment {

    public LinearLayout team1Layout, team2Layout;

    public TextView matchText, timeDateText, seriesText, tossText, stadiumText, cityText, team1Text,
            team2Text, team1SquadHeader, team2SquadHeader, team1Squad, team2Squad;

    public String baseUrl, infoUrl;

    public String team1Name;
    public String team2Name;

    /**
     * Filled by the response listener with one MatchInfo per response, and read back at index 0.
     */
    public ArrayList<MatchInfo> matchInfos = new ArrayList<>();


    public MatchInfoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_info, container, false);

        // ItemCache.items must hold at least one entry. The team names come from index 0 and are
        // shown as they are by the response listener.
        team1Name = ItemCache.items.get(0).team1Name;
        team2Name = ItemCache.items.get(0).team2Name;

        try {
            baseUrl = "https://matchdata.example/info/";
            // The URL is the base plus the cached match id and ".json", e.g. match id 123 gives a
            // URL ending in 123.json.
            infoUrl = baseUrl + ItemCache.items.get(0).matchId + ".json";
            Log.e("infourl", "" + infoUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CoordinatorLayout infoFrame = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);

        matchText = (TextView) rootView.findViewById(R.id.tv_match);
        timeDateText = (TextView) rootView.findViewById(R.id.tv_time_date);
        seriesText = (TextView) rootView.findViewById(R.id.tv_series);
        tossText = (TextView) rootView.findViewById(R.id.tv_toss);
        stadiumText = (TextView) rootView.findViewById(R.id.tv_stadium);
        cityText = (TextView) rootView.findViewById(R.id.tv_city);

        team1Layout = (LinearLayout) rootView.findViewById(R.id.ll_team1);
        team2Layout = (LinearLayout) rootView.findViewById(R.id.ll_team2);

        team1Text = (TextView) rootView.findViewById(R.id.tv_team1);
        team2Text = (TextView) rootView.findViewById(R.id.tv_team2);

        team1SquadHeader = (TextView) rootView.findViewById(R.id.tv_team1_sq_head);
        team2SquadHeader = (TextView) rootView.findViewById(R.id.tv_team2_sq_head);
        team1Squad = (TextView) rootView.findViewById(R.id.tv_team1_sq);
        team2Squad = (TextView) rootView.findViewById(R.id.tv_team2_sq);

        // Clicks on each team block go to separate listener classes that each receive this
        // fragment.
        team1Layout.setOnClickListener(new Team1LayoutClickListener(this));
        team2Layout.setOnClickListener(new Team2LayoutClickListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The response listener appends and then reads index 0. Without this clear, resuming a
        // second time would leave the earlier result in front of the new one.
        if(matchInfos.size() > 0)
        {
            matchInfos.clear();
        }
        // The request is a GET with no body parameters.
        FragmentHelper.addToRequestQueue(this, new StringRequest(Request.Method.GET, infoUrl, new MatchInfoResponseListener(this), new MatchInfoErrorListener(this)));
    }
}
