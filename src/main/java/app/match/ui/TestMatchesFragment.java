/*
 * Sets up the Test matches screen each time its view is created: it resets the static dates list,
 * binds the indicator and recycler, decrypts the endpoint and queues a POST with no form fields.
 * TestMatchesResponseListener clears and refills matches and dates, and both it and
 * TestMatchesErrorListener hide the indicator through getLoadingIndicator. dates must be reset
 * before the request is queued, because the response listener clears it directly.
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
import com.android.volley.toolbox.StringRequest;
import com.wang.avi.AVLoadingIndicatorView;

import velsario.cricketliveline.cricketscore.R;

import app.adapter.UpcomingTestMatchAdapter;
import app.callbacks.Decryptor;
import app.model.TestMatch;
import common.util.FragmentHelper;

import java.util.ArrayList;

/**
 * Test matches screen: one POST request fills a date-grouped list that UpcomingTestMatchAdapter
 * shows.
 */
public class TestMatchesFragment extends Fragment {

        /**
         * Static and shared by all instances; the response listener uses it to decide where header
         * rows go.
         */
        public static ArrayList<String> dates;
        public RecyclerView recyclerView;
        /**
         * Null entries mark date headers for the adapter; this is the list returned by
         * setupIndicator.
         */
        public ArrayList<TestMatch> matches;
        public UpcomingTestMatchAdapter adapter;
        public AVLoadingIndicatorView loadingIndicator;
        public String url;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                // Reuses the T20 layout, so the recycler and indicator are looked up by the T20
                // ids.
                View view = inflater.inflate(R.layout.frag_t20, container, false);
                return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                dates = new ArrayList<String>();
                loadingIndicator = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
                matches = FragmentHelper.setupIndicator(loadingIndicator, "BallGridPulseIndicator");
                recyclerView = (RecyclerView) view.findViewById(R.id.recycler_t20);
                adapter = new UpcomingTestMatchAdapter(matches, getActivity());
                recyclerView.setAdapter(adapter);
                // If decryption throws, the trace is printed and url keeps its previous value,
                // null on a fresh instance, and the request is still queued.
                try {
                        url = Decryptor.decrypt("HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYl+SmvT6LwPnvd17uAwMsZAR0HDn8bs8QvR\n    qMaLchLCgKCjjNepxzmJRrtl+En7TFM=",
                                Decryptor.SECRET_KEY);
                        Log.e("FgOD", "" + url);
                } catch (Exception err) {
                        err.printStackTrace();
                }
                // Shown before the request is queued; whichever listener handles the outcome hides
                // it.
                loadingIndicator.show();
                FragmentHelper.addToRequestQueue(this, new StringRequest(Request.Method.POST, url,
                        new TestMatchesResponseListener(this),
                        new TestMatchesErrorListener(this)));
        }

        public static AVLoadingIndicatorView getLoadingIndicator(TestMatchesFragment fragment) {
                return fragment.loadingIndicator;
        }
}
