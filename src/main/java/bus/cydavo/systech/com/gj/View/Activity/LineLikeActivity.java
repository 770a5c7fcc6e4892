/*
 * Lists the bus lines passing one station. The station label and query name arrive as intent
 * extras, and one request for up to 200 lines is sent on creation. The result returns through the
 * LineLikeView callbacks. On success each returned line is copied into a list row, and a new
 * adapter is installed. Its line and station taps save a search-history entry and open either the
 * route screen or another instance of this screen. init uses rcLines and ttStation, so both must
 * be assigned before onCreate reaches it.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.GetLineByStation;
import bus.cydavo.systech.com.gj.Model.Bean.Request.GetLineByStationReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.cydavo.systech.com.gj.Model.Database.LineSearchDao;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.GetLineByStationBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.StationLineAdapter;
import bus.cydavo.systech.com.gj.View.iView.LineLikeView;

import java.util.ArrayList;
import java.util.List;

public class LineLikeActivity extends BaseAcitivty implements LineLikeView {
    private static final String TAG = "LineLikeActivity";
    /**
     * Package-private so the view binding class can assign it.
     */
    RecyclerView rcLines;
    TextView ttStation;

    private GetLineByStationBusiness business;
    private LineSearchDao dao;
    private String stationName;
    /**
     * Shared across responses: cleared and refilled on every non-null success.
     */
    private List<LineStationSearchResp> result = new ArrayList<>();
    private StationLineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_like);

        init();
        getLine();
    }

    private void init() {
        dao = new LineSearchDao(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcLines.setLayoutManager(manager);

        Intent intent = getIntent();
        // station is only displayed, while stationName drives the query. A missing stationName
        // makes getLine close the screen.
        String station = intent.getStringExtra("station");
        stationName = intent.getStringExtra("stationName");
        ttStation.setText(station);
    }

    private void getLine() {
        // Without a name no query can be built, so the screen closes instead of showing an empty
        // list.
        if (StringUtil.isNullEmpty(stationName)) {
            finish();
            return;
        }
        // The business object is created and attached once, then reused by later calls.
        if (business == null) {
            business = new GetLineByStationBusiness();
            business.attach(this);
        }
        GetLineByStationReq req = new GetLineByStationReq();
        req.setStationName(stationName);
        req.setPage(1);
        // Page 1 with size 200 means lines after the first 200 are never requested.
        req.setSize(200);
        business.getLines(this, req);
        showLoading();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }


    @Override
    public void onGetLineSuccess(List<GetLineByStation> stations) {
        hideLoading();
        // A null list leaves any earlier adapter and rows as they were; only the loading indicator
        // is hidden.
        if (stations != null) {
            result.clear();
            for (GetLineByStation station : stations) {
                LineStationSearchResp resp = new LineStationSearchResp();
                resp.setLineNo(station.getLineNo());
                resp.setLineName(station.getLineName());
                resp.setStationFirst(station.getStationFirst());
                resp.setStationLast(station.getStationLast());
                resp.setIsUpDown(station.getIsUpDown());
                result.add(resp);
            }
            // An empty list still gets an adapter with no rows after the no-results toast.
            if (stations.size() < 1) {
                //没查到
                ToastUtil.showToast(this, "暂无搜索结果", 2000);
            }
            // A fresh adapter is built on each response over the same result list.
            adapter = new StationLineAdapter(result, this);
            adapter.setClearShow(false);
            adapter.setLineClickListener(ds -> {
                ds.setSearchType("line");
                try {
                    // A failed history insert is only logged, so navigation still happens.
                    dao.insertRecord(ds);
                } catch (Exception e) {
                    Logs.e(TAG, "插入历史失败");
                }
                Intent intent = new Intent(LineLikeActivity.this, RouteInfoActivity.class);
                // The route screen receives the tapped row's name, direction flag and number, all
                // copied from the response.
                intent.putExtra("lineName", ds.getLineName());
                intent.putExtra("isUpDown", ds.getIsUpDown());
                intent.putExtra("lineNo", ds.getLineNo());
                startActivity(intent);

            });
            adapter.setStationClickListener(ds -> {
                ds.setSearchType("station");
                try {
                    dao.insertRecord(ds);
                } catch (Exception e) {
                    Logs.e(TAG, "插入历史失败");
                }
                // Opens a new instance of this screen for the tapped station, passing its name
                // both as the label and as the query value.
                Intent intent = new Intent(LineLikeActivity.this, LineLikeActivity.class);
                intent.putExtra("station", ds.getStationName());
                intent.putExtra("stationName", ds.getStationName());
                startActivity(intent);
            });
            rcLines.setAdapter(adapter);
        }
    }

    @Override
    public void onGetLineFailed(String info) {
        hideLoading();
        ToastUtil.showToast(this, info, 2000);
    }
}
