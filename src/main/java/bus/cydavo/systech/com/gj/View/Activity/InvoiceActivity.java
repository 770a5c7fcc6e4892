/*
 * Lists orders returned by a paged QueryOrderService call and lets the user tick them one by one
 * or all at once, totalling the ticked amounts. The adapter's check callback keeps selectedList in
 * step with the ticks and recalculates. calculatePrice stores totalAmount and totalCount, which
 * openInvoice checks before it launches InvoiceOpenActivity for a result. A successful result
 * clears the selection, reloads page one and shows OpenSuccessActivity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.OrderBean;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Interface.SimpleSubscriber;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Service.QueryOrderService;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.BillingAdapter;

import com.common.lib.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 开票界面，点击'开票记录'按钮可跳转到开票记录界面。
 */
public class InvoiceActivity extends BaseAcitivty{

    TextView tt_invoice_history ; //开票历史按钮
    RecyclerView rcv_invoice ;
    RadioButton rb_all ; //全选
    TextView ttTotal ; //总数
    TextView tt_all;
    LinearLayout lin_nodata;

    private BillingAdapter adapter ;
    /**
     * Null until the first successful response, so the adapter is created with null and receives
     * the list later through setDatas.
     */
    private List<BillingBean> dateList ;
    private boolean isSelectAll ;
    private ArrayList<BillingBean> selectedList ;
    private  QueryOrderService orderService ;
    /**
     * Next page to request: 0 or below means start at 1; it advances by one after each non-empty
     * page and becomes -1 after an empty one, so the next load restarts from page 1.
     */
    private int mCurrentPage ;
    private final int CODE_OPEN = 5541 ;

    /**
     * Cached by calculatePrice so openInvoice can validate the selection without summing again.
     */
    private double totalAmount = 0 ;
    private int totalCount = 0 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        initRecyclerView() ;
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView(){
        adapter= new BillingAdapter(this,dateList) ;
        rcv_invoice.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rcv_invoice.setAdapter(adapter);
        // isChecked true adds the bean and false removes it; the total is recomputed after every
        // change.
        adapter.setListener((isChecked,billingBean) -> {
            if(isChecked){
                addRecode(billingBean) ;
            }else{
                removeRecode(billingBean) ;
            }
            calculatePrice() ;
        });
        getOrderData() ;
    }

    /**
     * 请求网络数据
     */
    private void getOrderData(){
        if(orderService==null){
            orderService=RetrofitUtl.createService(QueryOrderService.class);
        }
        if(mCurrentPage<=0){
            mCurrentPage=1 ;
        }
        showLoading();
        RetrofitUtl.executeCall(orderService.queryOrder(mCurrentPage), new SimpleSubscriber<CommonResp<List<BillingBean>>>(this,getShowing()) {
            @Override
            public void onNext(CommonResp<List<BillingBean>> listCommonResp) {
                LogUtils.d("orderService","response ->  "+ GsonUtil.instance().parseToJson(listCommonResp));
                // A non-zero status is ignored, so the list and the empty view keep their previous
                // state.
                if(listCommonResp.getStatus()!=0) return;
                List<BillingBean> dataList=listCommonResp.getData() ;
                if(dateList==null)dateList=new ArrayList<>();
                else if(mCurrentPage == 1){
                    dateList.clear() ;
                }
                if(null!=dataList&&dataList.size()>0){
                    dateList.addAll(dataList);
                    mCurrentPage += 1 ;
                }else {
                    mCurrentPage = -1 ;
                }
                adapter.setDatas(dateList);
                // Switches between the list and the no-data layout by the adapter's count, so an
                // empty first page shows only the no-data layout.
                if(adapter.getItemCount()>0){
                    lin_nodata.setVisibility(View.GONE);
                    rcv_invoice.setVisibility(View.VISIBLE);
                }else{
                    lin_nodata.setVisibility(View.VISIBLE);
                    rcv_invoice.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 计算价格
     * @param billingBeans
     */
    private void dealData(List<BillingBean> billingBeans){
        int size=billingBeans.size() ;
        for(int i =0 ; i< size ; i++){
            BillingBean billingBean=billingBeans.get(i) ;
            BigDecimal price=new BigDecimal(billingBean.tradeAmount);
            billingBean.tradeAmount=price.divide(new BigDecimal(1000D),2, RoundingMode.FLOOR).toPlainString() ;
            LogUtils.d("orderService","postion = "+i+", deal amount -> "+ billingBean.tradeAmount);
        }
    }

    private List<BillingBean> getBillingBeans(List<OrderBean> mDatelist){
        List<BillingBean> billingBeans=null ;
        if(null==mDatelist) return null;
        billingBeans=new ArrayList<>() ;
        for(OrderBean orderBean:mDatelist){
            if(null!=orderBean.rows&&orderBean.rows.size()>0){
                for(BillingBean billingBean:orderBean.rows){
                    billingBean.key=orderBean.key ;
                }
                billingBeans.addAll(orderBean.rows) ;
            }
        }
        return billingBeans ;
    }

    /**
     * 移除选择
     * @param billingBean
     */
    private void removeRecode(BillingBean billingBean){
        if(selectedList==null) return ;
        selectedList.remove(billingBean) ;
    }

    /**
     * 选中（添加到选中区）
     * @param billingBean
     */
    private void addRecode(BillingBean billingBean){
        if(selectedList==null) selectedList=new ArrayList<>() ;
        // contains relies on BillingBean equality, so a bean already present is not added twice
        // even if the callback fires again for it.
        if(!selectedList.contains(billingBean)) selectedList.add(billingBean) ;
    }

    /**
     * 计算总价
     */
    private void calculatePrice(){
        // An empty or missing selection clears the label and zeroes both totals, which makes
        // openInvoice refuse to proceed.
        if(null==selectedList||selectedList.size()<=0){
            ttTotal.setText("");
            totalAmount = 0 ;
            totalCount = 0 ;
            return ;
        }
        String total="0.00" ;
        for(BillingBean mBilling:selectedList){
            // Each partial sum is truncated to two decimals: selected amounts 1.234 and 2.5 give
            // 0.00+1.234 → 1.23, then 1.23+2.5 → 3.73.
            total= new BigDecimal(total).add(new BigDecimal(mBilling.tradeAmount)).setScale(2,RoundingMode.FLOOR).toPlainString();
        }
        totalAmount = new BigDecimal(total).setScale(2,RoundingMode.FLOOR).doubleValue() ;
        totalCount = selectedList.size() ;
        // String.valueOf on the double drops trailing zeros, so 3.70 shows as 3.7; the same string
        // is searched for below.
        String totalPrice=String.valueOf(totalAmount) ;
        String totalCnt = String.valueOf(totalCount) ;
        String priceContent= getResources().getString(R.string.total_select_hint,totalCnt,totalPrice) ;
        int textColor = getResources().getColor(R.color.text_orange) ;
        SpannableString spannableString=new SpannableString(priceContent) ;
        // Each span colours the first place its string occurs in the formatted text.
        spannableString.setSpan(new ForegroundColorSpan(textColor),priceContent.indexOf(totalPrice),priceContent.indexOf(totalPrice)+totalPrice.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(textColor),priceContent.indexOf(totalCnt),priceContent.indexOf(totalCnt)+totalCnt.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ttTotal.setText(spannableString);
    }

    /**
     * 全选效果
     */
    private void selectAll(){
        // With nothing loaded the toggle is not flipped and the button is forced back to
        // unchecked.
        if(dateList==null||dateList.size()<=0) {
            rb_all.setChecked(false);
            return ;
        }
        isSelectAll = !isSelectAll ;
        if(selectedList==null){
            selectedList=new ArrayList<>() ;
        }
        // The selection is rebuilt from scratch on every toggle: all loaded rows when turning on,
        // none when turning off.
        selectedList.clear() ;
        if(isSelectAll){
            tt_all.setText(R.string.all_not_select);
            if(dateList!=null) selectedList.addAll(dateList) ;
        }else {
            tt_all.setText(R.string.select_all);
        }
        // Tells the adapter the new all-selected state; the radio button and its label follow it
        // too.
        adapter.setAllSelect(isSelectAll);
        rb_all.setChecked(isSelectAll);
        calculatePrice() ;
    }

    /**
     * 开票跳转，先检查所选订单是否符合要求，再跳转
     */
    private void openInvoice(){
        // A selection can be non-empty yet total zero, for example when selected amounts such as
        // 0.004 truncate to 0.00, so the count and the amount are checked separately.
        if(dateList==null||dateList.size()<=0) return ;
        if(totalCount <= 0){
            ToastUtil.showToast(this,"请至少选择一个订单开票",2000);
            return;
        }
        if(totalAmount <= 0){
            ToastUtil.showToast(this,"开票金额要大于零",2000);
            return ;
        }
        Intent intent=new Intent(this,InvoiceOpenActivity.class);
        // The list travels as parcelables, so BillingBean must implement Parcelable.
        intent.putParcelableArrayListExtra("select_order",selectedList);
        intent.putExtra("totalAmount",totalAmount);
        intent.putExtra("totalCount",totalCount);
        startActivityForResult(intent,CODE_OPEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the invoicing request resets state; cancelling keeps the current
        // selection.
        if(requestCode==CODE_OPEN&&resultCode==RESULT_OK){
            isSelectAll = false ;
            adapter.setAllSelect(false);
            rb_all.setChecked(false);
            tt_all.setText(R.string.select_all);
            selectedList.clear() ;
            calculatePrice() ;
            // Page 1 makes getOrderData clear the rows, so the reload replaces the list instead of
            // appending to it.
            mCurrentPage=1 ;
            getOrderData() ;
            Intent intent=new Intent(this,OpenSuccessActivity.class) ;
            startActivity(intent);
        }
    }

    /**
     * Bound to four views by the binding class; the radio button and its label both toggle
     * select-all.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rb_all:
            case R.id.tt_all:
                selectAll() ;
                break;
            case R.id.tt_invoice_history:
                jumpViewHistory() ;
                break;
            case R.id.btn_open:
                openInvoice() ;
                break;
        }
    }

    /**
     * 查看历史
     */
    private void jumpViewHistory(){
        Intent intent=new Intent(this,InvoiceHistoryActivity.class) ;
        startActivity(intent) ;
    }

}
