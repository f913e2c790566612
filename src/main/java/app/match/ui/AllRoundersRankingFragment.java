/*
 * Ranking screen that loads its rows once each time its view is created. onViewCreated builds an
 * empty Season list, hands it to AllRounderRankAdapter, decrypts the request URL, queues a POST
 * through FragmentHelper, and wires the three tab listeners. AllRoundersResponseListener later
 * refills that same list and selects the ODI tab, while the error listener only shows a toast. The
 * list, adapter and tab views are public fields because those listener classes reach them
 * directly, so they exist only after onViewCreated has run.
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

import app.adapter.AllRounderRankAdapter;
import app.callbacks.Decryptor;
import app.model.Season;
import common.util.FragmentHelper;

import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking screen with test, ODI and T20 tabs over one list of Season rows. Tab clicks go to
 * TestTabListener, OdiTabListener and T20TabListener.
 */
public class AllRoundersRankingFragment extends Fragment {
    /**
     * The tab views are null until onViewCreated, and highlightTab calls setBackground on them.
     */
    public TextView testTab;

    public TextView odiTab;

    public TextView t20Tab;

    public RecyclerView recycler;

    /**
     * A single list shared with the adapter and the response listener. It is cleared and refilled
     * in place, because a new list would not reach the adapter.
     */
    public List<Season> seasons;

    public AllRounderRankAdapter adapter;

    /**
     * The request URL, set only by the decryption step in onViewCreated.
     */
    public String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ranking_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        testTab = (TextView) view.findViewById(R.id.test);
        odiTab = (TextView) view.findViewById(R.id.odi);
        t20Tab = (TextView) view.findViewById(R.id.t20);

        // The list must exist before the adapter is built, because the adapter is given this
        // reference.
        seasons = new ArrayList<>();

        recycler = (RecyclerView) view.findViewById(R.id.view_recycler_seasons);
        // A fixed size lets RecyclerView skip measuring itself again each time the rows change.
        recycler.setHasFixedSize(true);

        adapter = new AllRounderRankAdapter(seasons, getActivity());
        recycler.setAdapter(adapter);

        // If decryption throws, the exception is only printed and url keeps its previous value
        // (null on first creation). The request below is still sent.
        try {
            url = Decryptor.decrypt("HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYmvcYBXkl2KKwfMPX246cFFEpVKsTjLwyaF\n" +
                    "    T/MpM3huUQ==", Decryptor.SECRET_KEY);

            Log.e("frallrnk", "" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Method 1 with the decrypted url. Success goes to AllRoundersResponseListener and
        // failure to AllRoundersErrorListener.
        FragmentHelper.addToRequestQueue(this, new AllRoundersRequest(this,
                Request.Method.POST, url,
                new AllRoundersResponseListener(this),
                new AllRoundersErrorListener(this)
        ));

        testTab.setOnClickListener(new TestTabListener(this));

        odiTab.setOnClickListener(new OdiTabListener(this));

        t20Tab.setOnClickListener(new T20TabListener(this));
    }

    /**
     * Exactly one tab gets white text and the tool_bar_back background, and the other two get
     * colorPrimary with no background. Matching ignores case. Any other string leaves all three
     * tabs unchanged, and null throws NullPointerException.
     */
    public final void highlightTab(String forcedTab) {
        // Example: "ODI" fails the first check and matches the second through equalsIgnoreCase, so
        // odiTab turns white on tool_bar_back while testTab and t20Tab return to colorPrimary.
        if (forcedTab.equalsIgnoreCase("test")) {

            // test tab operation
            FragmentHelper.setTextColor(this, R.color.white, testTab);

            // getActivity() must be non-null, so call this only while the fragment is attached.
            testTab.setBackground(getActivity().getResources().getDrawable(R.drawable.tool_bar_back));

            FragmentHelper.setTextColor(this, R.color.colorPrimary, odiTab);
            // A null background removes any earlier highlight, so switching tabs does not leave
            // two tabs highlighted.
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
     * Static entry point so listener classes can select a tab through a fragment reference.
     */
    public static void selectTab(AllRoundersRankingFragment fragment, String forcedTab) {
        // Must run after onViewCreated, because before that the tab fields are null and
        // setBackground would throw.
        fragment.highlightTab(forcedTab);
    }
}
