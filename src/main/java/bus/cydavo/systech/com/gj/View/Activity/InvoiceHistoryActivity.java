/*
 * Shows the invoice history as a list loaded one page of 20 records at a time from
 * InvoiceHistoryService. The adapter is created before any data exists and receives the
 * accumulated list through setDatas when a response with status 0 arrives. The no-data layout is
 * shown instead of the list whenever the adapter is empty.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.InvoiceBean;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Interface.SimpleSubscriber;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.InvoiceHistoryService;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.InvoiceHistoryAdapter;

import com.common.lib.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票历史界面，从开票界面中点击“开票记录”按钮跳转到该界面
 */
public class InvoiceHistoryActivity extends BaseAcitivty {

    RecyclerView rcv_history ;//开票记录列表
    LinearLayout lin_nodata;

    private InvoiceHistoryAdapter adapter ;
    /**
     * Stays null until the first successful response; the adapter starts out with null.
     */
    private List<InvoiceBean> dateList ;
    private InvoiceHistoryService historyService ;
    /**
     * 0 or below means page 1; raised by one after a non-empty page and set to -1 after an empty
     * one, so a later call would restart from page 1.
     */
    private int mCurrentPage ;
    private final int PAGE_SIZE = 20 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_history);
        setTitleRes(R.string.invoice_history) ;
        initRecycleView() ;
        // initRecycleView must run before getHistory because the response callback calls
        // adapter.setDatas.
        getHistory() ;
    }

    /**
     * 初始化列表Adapter
     */
    private void initRecycleView(){
        rcv_history.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new InvoiceHistoryAdapter(this,dateList) ;
        rcv_history.setAdapter(adapter);
    }

    private void getHistory(){
        if(historyService==null){
            historyService=RetrofitUtl.createService(InvoiceHistoryService.class) ;
        }
        if(mCurrentPage<=0){
            mCurrentPage = 1 ;
        }
        showLoading();
        RetrofitUtl.executeCall(historyService.queryHistory(mCurrentPage,PAGE_SIZE),new SimpleSubscriber<CommonResp<List<InvoiceBean>>>(this,getShowing()) {
            @Override
            public void onNext(CommonResp<List<InvoiceBean>> listCommonResp) {
                LogUtils.d("orderService","response ->  "+ GsonUtil.instance().parseToJson(listCommonResp));
                // Responses with a non-zero status leave the list and its visibility unchanged.
                if(listCommonResp.getStatus()!= 0) return ;
                List<InvoiceBean> list=listCommonResp.getData() ;
                if(dateList==null) dateList=new ArrayList<>() ;
                else if(mCurrentPage==1){
                    dateList.clear();
                }
                if(null!=list&&list.size()>0){
                    dateList.addAll(list) ;
                    mCurrentPage += 1 ;
                }else{
                    mCurrentPage = -1 ;
                }
                adapter.setDatas(dateList);
                if(adapter.getItemCount()>0){
                    lin_nodata.setVisibility(View.GONE);
                    rcv_history.setVisibility(View.VISIBLE);
                }else{
                    lin_nodata.setVisibility(View.VISIBLE);
                    rcv_history.setVisibility(View.GONE);
                }
            }
        });
    }


}
