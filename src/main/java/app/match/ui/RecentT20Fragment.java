/*
 * Sets up the T20 list screen in onViewCreated. It finds the loader and recycler in frag_t20,
 * binds a MatchListAdapter to a fresh list, decrypts the request address, shows the loader and
 * queues one POST. RecentT20ResponseListener fills items in place and T20ErrorListener handles
 * failures. Both reach the loader through getLoader, and the public fields are the state they
 * share with this fragment.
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

import app.adapter.MatchListAdapter;
import app.callbacks.Decryptor;
import app.model.ScheduledMatch;
import common.util.FragmentHelper;

import velsario.cricketliveline.cricketscore.R;

import java.util.ArrayList;

/**
 * Lists T20 matches. The loader stays visible from sending the request until a listener hides it.
 */
public class RecentT20Fragment extends Fragment {
    public AVLoadingIndicatorView loader;

    /**
     * Set only by the decryption in onViewCreated, so on a first creation it stays null if that
     * throws.
     */
    public String url;

    public ArrayList<ScheduledMatch> items;

    public MatchListAdapter adapter;

    public RecyclerView recycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates. All wiring waits for onViewCreated, when the view's children can be
        // looked up.
        return inflater.inflate(R.layout.frag_t20, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loader = (AVLoadingIndicatorView) view.findViewById(R.id.avi);

        // The adapter below is bound to this same list reference.
        items = FragmentHelper.setupIndicator(loader, "BallGridPulseIndicator");

        recycler = (RecyclerView) view.findViewById(R.id.recycler_t20);
        // Assigning a new list to items after this point would leave the adapter showing the old
        // list. Listeners therefore clear and add instead.
        adapter = new MatchListAdapter(items, getActivity());
        recycler.setAdapter(adapter);

        try {
            // If decryption throws, the exception is only printed and url keeps its previous
            // value. The request is still sent.
            url = Decryptor.decrypt(
                    "HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYnglLqHABxEDhJH4vTnS72DSGkrOk35naDz\n" +
                            "    CBdcN7y+RkVAIMMGWqy9NXIv2pKYJnE=", Decryptor.SECRET_KEY);
            Log.e("fracomt20", "" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loader is shown just before sending, and T20ErrorListener hides it on failure.
        loader.show();

        // A new response and error listener pair is built for each request, each holding a
        // reference to this fragment.
        FragmentHelper.addToRequestQueue(this, new StringRequest(Request.Method.POST, url,
                new RecentT20ResponseListener(this),
                new T20ErrorListener(this)
        ));
    }

    /**
     * Static accessor used by T20ErrorListener.
     */
    public static AVLoadingIndicatorView getLoader(RecentT20Fragment fragment) {
        return fragment.loader;
    }
}
