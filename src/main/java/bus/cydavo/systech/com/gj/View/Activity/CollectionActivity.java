/*
 * Lists the saved bus lines for the phone number held in InfoSP, in a vertical RecyclerView.
 * onCreate hands the collections list to a CollectAdapter once. onResume then refills that same
 * list object from CollectDao and calls notifyDataSetChanged, so the activity and the adapter work
 * from one shared list.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BusCollection;
import bus.cydavo.systech.com.gj.Model.Database.CollectDao;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.CollectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the saved lines of the current phone number, as in TripFragment.
 */
public class CollectionActivity extends BaseAcitivty {

    /**
     * The list is cleared and refilled in place, never reassigned, so the list given to
     * CollectAdapter in onCreate is always the one that gets updated.
     */
    private List<BusCollection> collections = new ArrayList<>();
    private CollectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        setTitleRes(R.string.acts_title_collection);
        RecyclerView rcCollection = findViewById(R.id.rc_collection);
        rcCollection.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectAdapter(collections);
        rcCollection.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a line saved or removed on the route screen shows at once.
        collections.clear();
        // The query is keyed by the phone number stored in InfoSP, read again on each resume.
        collections.addAll(new CollectDao(this).queryAll(InfoSP.getTel(this)));
        adapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
