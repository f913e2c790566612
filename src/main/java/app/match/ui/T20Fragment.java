/*
 * Sets up the T20 matches screen each time its view is created: it builds the indicator, list and
 * adapter, decrypts the endpoint address and queues one POST request. The reply goes to
 * T20MatchesResponseListener and failures go to T20MatchesErrorListener. Both listeners can reach
 * the indicator through the static getLoadingIndicator accessor.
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

import app.adapter.UpcomingT20MatchAdapter;
import app.callbacks.Decryptor;
import app.model.CommentaryItem;
import common.util.FragmentHelper;

import java.util.ArrayList;

public class T20Fragment extends Fragment {

        public static ArrayList<String> dates;
        public RecyclerView recyclerView;
        /**
         * Backing list of the adapter; it is the object FragmentHelper.setupIndicator returns, so
         * filling it fills the shown rows.
         */
        public ArrayList<CommentaryItem> matches;
        public UpcomingT20MatchAdapter adapter;
        public AVLoadingIndicatorView loadingIndicator;
        public String url;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.frag_t20, container, false);
                return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                // dates is static, so each new view replaces the list that all instances
                // share.
                dates = new ArrayList<String>();
                loadingIndicator = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
                // The list returned here becomes both matches and the adapter's data, so it must
                // be obtained before the adapter is built.
                matches = FragmentHelper.setupIndicator(loadingIndicator, "BallGridPulseIndicator");
                recyclerView = (RecyclerView) view.findViewById(R.id.recycler_t20);
                adapter = new UpcomingT20MatchAdapter(matches, getActivity());
                recyclerView.setAdapter(adapter);
                // If decryption throws, the trace is printed and url keeps its previous value,
                // which is null on a fresh instance; the request below is queued either way.
                try {
                        url = Decryptor.decrypt("HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYl+SmvT6LwPnvd17uAwMsZAR0HDn8bs8QvR\n    qMaLchLCgKCjjNepxzmJRrtl+En7TFM=",
                                Decryptor.SECRET_KEY);
                        Log.e("FgOD", "" + url);
                } catch (Exception err) {
                        err.printStackTrace();
                }
                // Shown before queuing so it stays visible until T20MatchesErrorListener or the
                // response listener hides it.
                loadingIndicator.show();
                // A plain StringRequest is used here, so the POST carries no form parameters,
                // unlike TeamsRequest.
                FragmentHelper.addToRequestQueue(this, new StringRequest(Request.Method.POST, url,
                        new T20MatchesResponseListener(this),
                        new T20MatchesErrorListener(this)));
        }

        /**
         * Static accessor that lets the listeners reach the indicator to hide it.
         */
        public static AVLoadingIndicatorView getLoadingIndicator(T20Fragment fragment) {
                return fragment.loadingIndicator;
        }
}
