/*
 * Shows the saved bus collections in a RecyclerView and opens station search from a search row.
 * The layout manager is set once for each created view. The list is reloaded from CollectDao on
 * every onResume, so entries added elsewhere appear when the user returns. ButterKnife.bind has to
 * run before init, because it is what fills rcCollection and wires onClick.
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

public class BusFragment extends Fragment {
    private static final String TAG = "BusFragment";
    private View busView;
    private CollectDao dao;
    private CollectAdapter adapter;
    /**
     * The list object passed to CollectAdapter is never reassigned; each reload clears and refills
     * it in place.
     */
    private List<BusCollection> buses = new ArrayList<>();
    RecyclerView rcCollection;

    public BusFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        busView = inflater.inflate(R.layout.fragment_bus, container, false);
        ButterKnife.bind(this, busView);
        init();
        return busView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initCollection();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(busView.getContext());
        rcCollection.setLayoutManager(manager);
    }

    private void initCollection() {
        // The DAO is built on the first resume and reused after that.
        if (dao == null)
            dao = new CollectDao(getContext());
        buses.clear();
        // Entries are looked up by the value InfoSP.getTel returns for this context. An empty
        // result leaves the list empty.
        buses.addAll(dao.queryAll(InfoSP.getTel(getContext())));
        // The adapter is created only once and attached to each new RecyclerView. Later resumes
        // only refresh the shared list.
        if (adapter == null) {
            adapter = new CollectAdapter(buses);
        }
        if (rcCollection.getAdapter() != adapter)
            rcCollection.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks reach here through the listener BusFragment_ViewBinding sets on ll_search;
            // any other id does nothing.
            case R.id.ll_search:
                startActivity(new Intent(busView.getContext(), StationSearchActivity.class));
                break;
        }
    }
}
