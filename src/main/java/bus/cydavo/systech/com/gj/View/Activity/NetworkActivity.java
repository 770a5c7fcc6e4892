/*
 * Lists network locations fetched from the server and shows an empty-state layout when there are
 * none. getNetworks asks NetworkBusiness for page 1 with up to 500 entries and shows loading. The
 * handler ignores the message itself: it reads the result saved in ConfigSP and either shows the
 * list or the "none" view. tt_refresh repeats the same request.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.NetworkReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.ConfigSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.Business.NetworkBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.NetworkAdapter;

import butterknife.ButterKnife;

public class NetworkActivity extends BaseAcitivty {

    private static String TAG = "NetworkActivity";
    View includeNone;//“无网点信息”布局
    RecyclerView recyclerView;
    TextView ttNone;
    private NetworkAdapter adapter;
    /**
     * Refreshed from ConfigSP on every reply, not from the message.
     */
    private NetworkResp networks = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        ButterKnife.bind(this);//初始化黄油刀
        registerActivity(this);
        init();
        // Runs after init, so the list already has its layout manager when an adapter is set.
        getNetworks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);//布局管理器
        recyclerView.setLayoutManager(manager);//设置布局管理器为上述代码设置的线性布局
        ttNone.setText("暂无网点信息");
    }

    private void getNetworks() {
        // Asks for a single page of up to 500 entries; there is no paging beyond it.
        NetworkBusiness.getNetworks(this, new NetworkReq(1, 500), handler);
        showLoading();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            // Read whether or not the request succeeded, so a failed request still shows any list
            // saved earlier.
            networks = ConfigSP.getNetworks(NetworkActivity.this);
            if (networks != null && networks.getData().size() > 0) {
                Logs.d(TAG, "network size:" + networks.getData().size() + "  " + networks.getTotal());
                // A new adapter is built on every reply, so a refresh replaces the list instead of
                // appending to it.
                adapter = new NetworkAdapter(networks);
                recyclerView.setAdapter(adapter);//设置适配器为上述代码设置的adapter
                recyclerView.setVisibility(View.VISIBLE);
                includeNone.setVisibility(View.GONE);
            } else {
                includeNone.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Repeats the first request unchanged; the handler redraws the list from whatever is
            // saved then.
            case R.id.tt_refresh:
                NetworkBusiness.getNetworks(this, new NetworkReq(1, 500), handler);
                showLoading();
                break;
        }
    }

}
