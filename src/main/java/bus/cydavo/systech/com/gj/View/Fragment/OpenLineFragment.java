/*
 * Lists the bus lines stored in ConfigSP in a RecyclerView, or shows an empty placeholder with a
 * refresh button when none are stored. A refresh tap sends LinesReq(1, 500) through
 * LinesBusiness.downloadLines with handlerLine as the reply target. On what == 0 the handler runs
 * init again to reload from ConfigSP; otherwise it resets the HomeSP line update time to an empty
 * string. The refresh button is made unclickable while a download is pending and is clickable
 * again once the handler gets a reply.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import bus.cydavo.systech.com.gj.View.Adapter.LineNameAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class OpenLineFragment extends Fragment {
    private static String TAG = OpenLineFragment.class.getSimpleName();
    @BindView(R.id.list_line_name)
    RecyclerView recyclerView;
    @BindView(R.id.include_none)
    View includeNone;
    @BindView(R.id.tt_none)
    TextView ttNone;
    @BindView(R.id.tt_refresh)
    TextView ttRefresh;

    private View openView;
    private List<String> names = new ArrayList<>();
    private LineNameAdapter adapter;
    private List<LineInfo> lineInfos = new ArrayList<>();

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment; that is what lets it touch views directly.
     */
    Handler handlerLine = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Re-enabled whichever way the download ended, so the user can retry.
            ttRefresh.setClickable(true);
            if (msg.what == 0) {
                Logs.d(TAG, "已开通线路页调用线路下载接口成功");
                init();
            } else {
                Logs.e(TAG, "已开通线路页调用线路下载接口失败");
                // Depends on openView, which exists only after onCreateView has run.
                HomeSP.setLineUpdateTime(openView.getContext(), "");
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        openView = inflater.inflate(R.layout.fragment_open_line, container, false);
        // Binding must come before init, which uses recyclerView, includeNone and ttRefresh.
        ButterKnife.bind(this, openView);
        ttNone.setText("暂无线路");
        init();
        return openView;

    }

    private void init() {
        // A new LinearLayoutManager is set on every call, including each successful refresh.
        recyclerView.setLayoutManager(new LinearLayoutManager(openView.getContext()));
        try {
            // ConfigSP.getLines is read up to four times here and below; a null result, null data
            // or an empty list each lead to the placeholder.
            if (ConfigSP.getLines(openView.getContext()) == null || ConfigSP.getLines(openView.getContext()).getData() == null
                    || ConfigSP.getLines(openView.getContext()).getData().size() <= 0) {
                ttRefresh.setClickable(true);
                includeNone.setVisibility(View.VISIBLE);
            } else {
                lineInfos = ConfigSP.getLines(openView.getContext()).getData();
                adapter = new LineNameAdapter(lineInfos);
                recyclerView.setAdapter(adapter);
                includeNone.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // If reading the stored lines throws, lines loaded by an earlier call stay on screen;
            // with none loaded, the placeholder is shown instead.
            if (lineInfos != null && lineInfos.size() >= 1) {
                includeNone.setVisibility(View.GONE);
                adapter = new LineNameAdapter(lineInfos);
                recyclerView.setAdapter(adapter);
            } else {
                ttRefresh.setClickable(true);
                includeNone.setVisibility(View.VISIBLE);
            }
            Logs.e(TAG, "获取已开通线路时出错 " + e.toString());
        }

    }


    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.tt_refresh)
    public void onClick(View view) {
        if (view.getId() == R.id.tt_refresh) {
            LinesReq linesReq = new LinesReq(1, 500);
            LinesBusiness.downloadLines(openView.getContext(), linesReq, handlerLine);
            // Made unclickable right after the request starts, so repeat taps are ignored until
            // handlerLine replies.
            ttRefresh.setClickable(false);
        }

    }
}
