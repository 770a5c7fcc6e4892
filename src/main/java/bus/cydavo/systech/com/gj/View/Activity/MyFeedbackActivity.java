/*
 * Shows the user's submitted feedback as a paged list that loads more on pull-up. getFeedbacks
 * sends a request for the current page and then shows a loading dialog. MyFeedbackBusiness answers
 * through handler: what 0 carries a "feedbacks" list in the data bundle, and any other value
 * counts as a failure. onSuccess appends the rows to one shared list behind a single adapter. A
 * page with fewer than size rows turns off load-more, and the "none" view appears only while
 * nothing has been loaded.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MyFeedbackReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.Business.MyFeedbackBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.FeedbackAdapter;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackActivity extends BaseAcitivty {

    private static final String TAG = "MyFeedbackActivity";
    private FeedbackAdapter adapter;
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    View none;
    TextView ttNone;
    TextView ttRefresh;
    private DialogLoadding dialogLoadding;
    /**
     * Rows asked for per page, and the threshold below which a page is taken to be the last.
     */
    private static final int size = 10;
    private List<MyFeedbackResp> feedBacks = new ArrayList<>();
    /**
     * Holds the page number of the next request; getFeedbacks post-increments it, so after the
     * first call it is 2.
     */
    private int page = 1;//页码


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Skips the reply if the activity was destroyed before the answer arrived, so no views
            // are touched after teardown.
            if (isDestroyed()) return;
            super.handleMessage(msg);
            dialogLoadding.closeDialog();
            if (msg.what == 0) {
                onSuccess(msg.getData());
            } else {
                // Undoes getFeedbacks' increment so a retry asks for the same page again; for
                // example, a failed page 1 request leaves page at 2, and this puts it back to 1.
                page--;
                // An empty bundle yields a null list, so a failure only shows the empty view when
                // no rows are loaded yet.
                onSuccess(new Bundle());
            }
        }
    };

    private void onSuccess(Bundle data) {
        try {
            // Any cast or lookup error inside this block is caught below and only logged.
            List<MyFeedbackResp> feedbacks = (List<MyFeedbackResp>) data.getSerializable("feedbacks");
            if (feedbacks != null && feedbacks.size() > 0) {
                feedBacks.addAll(feedbacks);
                none.setVisibility(View.GONE);
                // The adapter wraps feedBacks itself, so later addAll calls show up after
                // notifyDataSetChanged without a new adapter.
                if (adapter == null) {
                    adapter = new FeedbackAdapter(feedBacks);
                    recyclerView.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
                // For example, a page of 7 rows with size 10 means no further page exists, so
                // pull-up loading stops.
                if (feedbacks.size() < size) {//数量不够
                    Logs.d(TAG, "禁用上拉加载");
                    refreshLayout.setEnableLoadMore(false);//禁用上拉加载
                }
            } else {
                // An empty later page leaves rows already shown in place; the empty view appears
                // only with zero rows in total.
                if (feedBacks.size() < 1) {
                    none.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Logs.e(TAG, "onGetRouteStatusSuccess Error " + e.toString());
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);
        registerActivity(this);
        // Must run before init, which uses the bound views right away.
        ButterKnife.bind(this);//初始化黄油刀
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init() {
        page = 1;
        ttNone.setText("暂无记录");
        // Retries with the current value of page, which a failed reply has already rolled back.
        ttRefresh.setOnClickListener(view -> getFeedbacks());
        LinearLayoutManager manager = new LinearLayoutManager(this);//布局管理器
        recyclerView.setLayoutManager(manager);//设置布局管理器为上述代码设置的线性布局
        // The dialog has to exist before getFeedbacks, which shows it, and before the handler,
        // which closes it.
        if (dialogLoadding == null) {
            dialogLoadding = new DialogLoadding(this);
        }
        initRefreshLayout();
        getFeedbacks();
    }

    //刷新
    public void initRefreshLayout() {
        //RefreshLayout刷新，加载更多事件
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Ends the footer animation after 800 ms, whether or not the reply has arrived.
            refreshLayout.finishLoadMore(800);
            getFeedbacks();
        });
        refreshLayout.setEnableRefresh(false);// 禁用下拉刷新
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);// 禁用在内容小于一屏时上拉加载
    }

    private void getFeedbacks() {
        // Sends the current page and then advances it, ready for the next pull-up.
        MyFeedbackReq req = new MyFeedbackReq(page++, size);
        GsonUtil.instance().logJson(TAG, req);
        MyFeedbackBusiness.getFeedbacks(this, req, handler);
        // Shown after the request is dispatched; handleMessage closes it on both success and
        // failure.
        dialogLoadding.showDialog();
    }

    /**
     * Reached through the binder's back listener; other ids fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
