/*
 * Builds the ODI list screen entirely in onViewCreated. The steps are: find the indicator and
 * recycler, bind a SeriesMatchAdapter to an empty list, decrypt the request address, show the
 * indicator, then queue one POST. The public fields are the state the two listener classes share
 * with the fragment. They read matches and adapter directly and reach the indicator through
 * getLoadingIndicator. Each new view queues a new request, so recreating the view refetches the
 * list.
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

import app.adapter.SeriesMatchAdapter;
import app.callbacks.Decryptor;
import app.model.SeriesMatch;
import common.util.FragmentHelper;

import java.util.ArrayList;

/**
 * ODI series screen: one POST request fills a list shown through SeriesMatchAdapter, with a
 * loading indicator.
 */
public class RecentOdiMatchesFragment extends Fragment {

        public RecyclerView recyclerView;
        public ArrayList<SeriesMatch> matches;
        public SeriesMatchAdapter adapter;
        public AVLoadingIndicatorView loadingIndicator;
        /**
         * Assigned only by the decryption in onViewCreated, so on a first creation it is still
         * null if that decryption throws.
         */
        public String url;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                // frag_t20 is also inflated by RecentT20Fragment, so both screens look up the same
                // R.id.avi and R.id.recycler_t20 views.
                View view = inflater.inflate(R.layout.frag_t20, container, false);
                return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                loadingIndicator = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
                // The adapter wraps this exact list, so listeners must change it in place rather
                // than replace it.
                matches = FragmentHelper.setupIndicator(loadingIndicator, "BallGridPulseIndicator");
                recyclerView = (RecyclerView) view.findViewById(R.id.recycler_t20);
                // getActivity() gives the adapter its context. It is non-null here because
                // onViewCreated runs while the fragment is attached.
                adapter = new SeriesMatchAdapter(matches, getActivity());
                recyclerView.setAdapter(adapter);
                // A decryption failure is only printed, and the request below is queued with url
                // as it stands.
                try {
                        url = Decryptor.decrypt("HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYnglLqHABxEDhJH4vTnS72DSGkrOk35naDz\n    CBdcN7y+RkVAIMMGWqy9NXIv2pKYJnE=",
                                Decryptor.SECRET_KEY);
                        Log.e("fracomodi", "" + url);
                } catch (Exception err) {
                        err.printStackTrace();
                }
                // Shown before queuing; RecentOdiMatchesResponseListener or RecentOdiMatchesErrorListener
                // hides it.
                loadingIndicator.show();
                // Both listeners get this fragment. A standard Volley queue delivers results on
                // the main thread, which lets them touch the adapter and views directly.
                FragmentHelper.addToRequestQueue(this, new StringRequest(Request.Method.POST, url,
                        new RecentOdiMatchesResponseListener(this),
                        new RecentOdiMatchesErrorListener(this)));
        }

        /**
         * Static accessor that the listener classes use to reach the indicator.
         */
        public static AVLoadingIndicatorView getLoadingIndicator(RecentOdiMatchesFragment fragment) {
                return fragment.loadingIndicator;
        }
}
