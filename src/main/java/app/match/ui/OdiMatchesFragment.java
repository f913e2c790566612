/*
 * Lists upcoming ODI matches in a RecyclerView. When the view is created it binds the list to its
 * adapter, derives the request URL with Decryptor, shows the spinner and queues one POST.
 * OdiMatchesResponseListener then fills matches in place, and OdiMatchesErrorListener only hides
 * the spinner; both reach it through getLoadingIndicator.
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

import app.adapter.UpcomingOdiMatchAdapter;
import app.callbacks.Decryptor;
import app.model.OdiMatch;
import common.util.FragmentHelper;

import java.util.ArrayList;

public class OdiMatchesFragment extends Fragment {


  public ArrayList<OdiMatch> matches;
  /**
   * Holds the day keys that already have a header row. It is static, so every instance shares it;
   * it is reset on each view creation and cleared again before each parse.
   */
  public static ArrayList<String> uniqueDates;

  public RecyclerView matchesRecycler;
  public UpcomingOdiMatchAdapter matchesAdapter;
  public AVLoadingIndicatorView loadingIndicator;


    public String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_t20, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        uniqueDates = new ArrayList<>();
      loadingIndicator = (AVLoadingIndicatorView)view.findViewById(R.id.avi);
       // This list object is handed to the adapter below and later changed in place by the
       // response listener, so it must not be replaced.
       matches = FragmentHelper.setupIndicator(loadingIndicator,"BallGridPulseIndicator");

        matchesRecycler = (RecyclerView)view.findViewById(R.id.recycler_t20);

      matchesAdapter =new UpcomingOdiMatchAdapter(matches,getActivity());

        matchesRecycler.setAdapter(matchesAdapter);
        try {
            // If decryption throws, the trace is printed and the request below is still queued
            // with whatever url holds.
            url  =Decryptor.decrypt("HOigkl2yEzlosWqudNsApz5m+5FzD4I4EONNA/YfAYl+SmvT6LwPnvd17uAwMsZAR0HDn8bs8QvR\n    qMaLchLCgKCjjNepxzmJRrtl+En7TFM=", Decryptor.SECRET_KEY);
            Log.e("FgOD",url+"");
        }catch (Exception e){
            e.printStackTrace();
        }
        loadingIndicator.show();
        FragmentHelper.addToRequestQueue(this, new StringRequest(Request.Method.POST, url, new OdiMatchesResponseListener(this), new OdiMatchesErrorListener(this)));

    }

    public static AVLoadingIndicatorView getLoadingIndicator(OdiMatchesFragment fragment) {
        return fragment.loadingIndicator;
    }
}
