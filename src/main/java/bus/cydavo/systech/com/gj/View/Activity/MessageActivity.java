/*
 * Shows the locally stored messages in a list. init asks InformationBusiness for information and
 * passes it the Handler. When the Handler receives any message, it hides the loading indicator and
 * rebuilds the list from MsgDao. Every resume after the first reloads from the DAO again, so
 * returning from the detail screen refreshes the list.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.cydavo.systech.com.gj.Model.Database.MsgDao;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.Business.InformationBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.MsgAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseAcitivty  {

    private static final String TAG = "MessageActivity";
    View viewNone;
    RecyclerView recyclerView;
    TextView ttNone;
    TextView ttRefresh;

    private MsgAdapter adapter = null;
    private List<InformationResp> messages = new ArrayList<>();
    private  MsgDao dao;

    /**
     * Skips the first onResume, because init has already started the fetch and the Handler will
     * load the list when it answers.
     */
    private boolean  isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        registerActivity(this);
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isFirst){
            isFirst=false;
        }else {
            getMessage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init(){
        dao = new MsgDao(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        ttNone.setText("暂无消息");
        ttRefresh.setVisibility(View.GONE);

        InformationBusiness.getInfos(this,handler);
        showLoading();

    }

    /**
     * msg.what is not inspected, so both success and failure replies lead to a reload of whatever
     * the DAO holds.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
           getMessage();
        }
    };


    private void getMessage(){
        // The list is refilled in place rather than replaced, because the adapter keeps this same
        // list object. notifyDataSetChanged then redraws from it.
        messages.clear();
        messages.addAll(dao.queryMsgs());

        // An empty result shows the placeholder view, whose text init set, and hides the list.
        if(messages==null||messages.size()<1){
            Logs.d(TAG,"消息数量小于1");
            viewNone.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            Logs.d(TAG,"消息数量大于1");
            viewNone.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // The adapter is created on the first non-empty load. Later loads only notify it.
            if(adapter==null){
                adapter = new MsgAdapter(messages);
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();

        }
    }



    /**
     * Only the back view is handled, and it closes the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:

                break;
        }
    }
}
