/*
 * Shows a list of matches loaded by one POST request. The view gets a loading indicator and a
 * recycler whose adapter wraps the matches list, then the request is queued.
 * MatchesResponseListener fills that same list, and either listener hides the loader. The static
 * getLoader gives both listeners access to the indicator.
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

import app.adapter.TestMatchAdapter;
import app.callbacks.Decryptor;
import app.model.Match;
import common.util.FragmentHelper;

import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;

public class MatchesFragment extends Fragment {
    public AVLoadingIndicatorView loader;

    public String url;

    public ArrayList<Match> matches;

    public TestMatchAdapter adapter;

    public RecyclerView recycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_t20, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loader = (AVLoadingIndicatorView) view.findViewById(R.id.avi);

        // The list comes back from FragmentHelper.setupIndicator, which also receives the loader
        // and the indicator name. The adapter below wraps this same list, so the response
        // listener's additions appear after notifyDataSetChanged.
        matches = FragmentHelper.setupIndicator(loader, "BallGridPulseIndicator");

        recycler = (RecyclerView) view.findViewById(R.id.recycler_t20);
        adapter = new TestMatchAdapter(matches, getActivity());
        recycler.setAdapter(adapter);

        // If decryption throws, the trace is printed and url keeps its previous value, null on a
        // first creation, which still goes to the request.
        try {
            url = Decryptor.decrypt(
                    "HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYnglLqHABxEDhJH4vTnS72DSGkrOk35naDz\n" +
                            "    CBdcN7y+RkVAIMMGWqy9NXIv2pKYJnE=", Decryptor.SECRET_KEY);
            Log.e("fracomtst", "" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown before sending. MatchesResponseListener hides it when a reply arrives, and
        // MatchesErrorListener hides it on request failure.
        loader.show();

        // A plain StringRequest with no form parameters. The reply and any failure go to the two
        // listeners holding this fragment.
        FragmentHelper.addToRequestQueue(this, new StringRequest(Request.Method.POST, url,
                new MatchesResponseListener(this),
                new MatchesErrorListener(this)
        ));
    }

    /**
     * Used by both listeners to hide the indicator; it returns the field as set in onViewCreated.
     */
    public static AVLoadingIndicatorView getLoader(MatchesFragment fragment) {
        return fragment.loader;
    }
}
