/*
 * Lists bus lines and their run times from the lines saved in ConfigSP, or shows an empty panel
 * with a refresh button when none are saved. Pressing refresh asks LinesBusiness to download lines
 * and report back through a Handler. On success the handler reruns init, which reads ConfigSP
 * again; on failure it stores an empty line update time. The refresh button is disabled while a
 * request is pending and enabled again when the handler runs.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Request.LinesReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.ConfigSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.Business.LinesBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.RunTimeAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class FirstLastFragment extends Fragment {
    private static final String TAG = "FirstLastFragment";
    private View view;
    private List<LineInfo> lineInfos = new ArrayList<>();
    private RunTimeAdapter adapter;
    RecyclerView recyclerView;
    View includeNone;
    TextView ttNone;
    TextView ttRefresh;

    public FirstLastFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_first_last, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        ttNone.setText("暂无数据");
        try {
            // A null holder, null data and an empty list are all treated the same way: each falls
            // through to the empty panel.
            if (ConfigSP.getLines(view.getContext()) != null)
                if (ConfigSP.getLines(view.getContext()).getData() != null)
                    if (ConfigSP.getLines(view.getContext()).getData().size() > 0) {
                        lineInfos = ConfigSP.getLines(view.getContext()).getData();
                        adapter = new RunTimeAdapter(lineInfos);
                        recyclerView.setAdapter(adapter);
                        includeNone.setVisibility(View.GONE);
                        return;
                    }
            ttRefresh.setClickable(true);
            includeNone.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // lineInfos still holds the list from an earlier successful load, if there was one, so
            // a later failure keeps showing that list instead of the empty panel.
            if (lineInfos != null && lineInfos.size() >= 1) {
                includeNone.setVisibility(View.GONE);
                adapter = new RunTimeAdapter(lineInfos);
                recyclerView.setAdapter(adapter);
            } else {
                ttRefresh.setClickable(true);
                includeNone.setVisibility(View.VISIBLE);
            }
            Logs.e(TAG, "初始化失败 ：" + e.toString());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_refresh:
                LinesReq req = new LinesReq(1, 500);
                LinesBusiness.downloadLines(view.getContext(), req, handlerLine);
                // Clicking is disabled right after the request is sent, so another download cannot
                // be started from here until handlerLine turns it back on.
                ttRefresh.setClickable(false);
                break;
        }
    }

    /**
     * Created without a Looper, it binds to the thread that constructs the fragment, normally the
     * main thread, where the view updates below have to run.
     */
    Handler handlerLine = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ttRefresh.setClickable(true);
            switch (msg.what) {
                // A what of 0 means success; every other value is treated as failure.
                case 0:
                    Logs.d(TAG, "已开通线路页调用线路下载接口成功");
                    init();
                    break;
                default:
                    Logs.e(TAG, "已开通线路页调用线路下载接口失败");
                    HomeSP.setLineUpdateTime(view.getContext(), "");
                    break;
            }
        }
    };
}
