/*
 * Shows the current user's saved collection entries in a list and opens station search from a
 * button. `onCreateView` inflates and binds the layout and gives the RecyclerView a linear layout
 * manager. Every `onResume` reloads the entries from `CollectDao` for the phone number in `InfoSP`
 * and refreshes a single reused adapter.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BusCollection;
import bus.cydavo.systech.com.gj.Model.Database.CollectDao;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.StationSearchActivity;
import bus.cydavo.systech.com.gj.View.Adapter.CollectAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程界面
 */

public class TripFragment extends Fragment {
    /**
     * Root view kept so that `onClick` can obtain a Context for the Intent.
     */
    private  View tripView;
    /**
     * Package-private because the generated binding class assigns it directly; it is null until
     * `ButterKnife.bind` runs.
     */
    RecyclerView rcCollection;

    private CollectDao dao;
    /**
     * This same list instance is handed to the adapter, so reloads clear and refill it instead of
     * replacing it.
     */
    private List<BusCollection> collections = new ArrayList<>();
    private CollectAdapter adapter;
    private static final String TAG = TripFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tripView = inflater.inflate(R.layout.fragment_trip, container, false);
        // Fills `rcCollection` and wires the `ll_search` click; this must happen before
        // `rcCollection` is used on the next lines.
        ButterKnife.bind(this, tripView);
        LinearLayoutManager manager = new LinearLayoutManager(tripView.getContext());
        rcCollection.setLayoutManager(manager);
        return tripView;
    }

    /**
     * Creates the DAO and adapter lazily on first use, then replaces the list contents with the
     * entries stored for the current phone number.
     */
    private void initCollection(){
        if (dao == null)
            dao = new CollectDao(getContext());
        collections.clear();
        collections.addAll(dao.queryAll(InfoSP.getTel(getContext())));
        if (adapter == null) {
            adapter = new CollectAdapter(collections);
        }
        // The adapter is attached only when the RecyclerView isn't already showing it, so repeated
        // resumes do not re-attach it.
        if (rcCollection.getAdapter() != adapter) {
            rcCollection.setAdapter(adapter);
        }
        // Needed because the shared list was changed in place behind the adapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * Invoked through the binding's debounced listener; only `ll_search` is bound to it, and any
     * other id is ignored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_search:
                startActivity(new Intent(tripView.getContext(), StationSearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes the list reflect changes made while the fragment was in
        // the background.
        initCollection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
