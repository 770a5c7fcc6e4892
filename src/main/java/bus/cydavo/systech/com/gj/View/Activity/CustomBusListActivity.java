/*
 * Lists the user's custom bus applications for one year-month. init shows the current month and
 * calls getRecord, which sends a request for page 1 with up to 500 rows through a business object
 * attached to this view and then shows a loading indicator. The business answers through onSuccess
 * or onFailed; both hide loading, refill the shared infos list and switch between the RecyclerView
 * and the empty view. Tapping the date opens a year-month picker whose choice starts a new
 * request, and refresh asks again for the month shown.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.CustomBusListInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusListReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CustomBusListResp;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.CustomBusListBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.CustomBusListAdapter;
import bus.cydavo.systech.com.gj.View.iView.CustomBusListView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description 定制班车历史申请活动
 */
public class CustomBusListActivity extends BaseAcitivty implements CustomBusListView {

    private static final String TAG = "CustomBusListActivity";
    private static final int page = 1;//只请求第1页
    private static final int size = 500;//定制班车记录一页最多500
    /**
     * Created on the first request and reused after that; attach registers this activity as the
     * view that receives onSuccess and onFailed.
     */
    private CustomBusListBusiness business;
    TextView ttDate;
    RecyclerView rcRecord;
    View viewNone;
    TextView ttNone;
    /**
     * The adapter holds this same list, so results are cleared and added in place and then
     * announced with notifyDataSetChanged, rather than the list being replaced.
     */
    private List<CustomBusListInfo> infos = new ArrayList<>();
    /**
     * Stays null until the first non-empty result arrives.
     */
    private CustomBusListAdapter adapter = null;

    //时间选择相关
    private TimePickerView pvTime;
    private Dialog diaTime;
    //当前的年月
    private int currentYear;
    private int currentMonth;
    /**
     * The year-month last requested and shown; refresh sends this same value again.
     */
    private String strYearMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_bus_list);
        ButterKnife.bind(this);
        registerActivity(this);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    //初始化
    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcRecord.setLayoutManager(linearLayoutManager);// 布局管理器。
        ttNone.setText("暂无申请记录");
        // The same formatted string is both displayed and sent as the request month, so the label
        // and the data always refer to the same month.
        strYearMonth = TimeUtil.getYearMonth(new Date());
        ttDate.setText(strYearMonth);
        getRecord(strYearMonth);
    }

    @Override
    public void onSuccess(CustomBusListResp resp) {
        hideLoading();

        // A null response, null data or an empty list all lead to the else branch, which shows the
        // empty view.
        if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
            infos.clear();
            infos.addAll(resp.getData());
            // The adapter is created and attached only once; later results reuse it through
            // notifyDataSetChanged.
            if (adapter == null) {
                adapter = new CustomBusListAdapter(infos);
                rcRecord.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            rcRecord.setVisibility(View.VISIBLE);
            viewNone.setVisibility(View.GONE);
        }else {
            infos.clear();
            // Before the first non-empty result there is no adapter to notify, so only the list is
            // cleared.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            rcRecord.setVisibility(View.GONE);
            viewNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailed(String errorStr) {
        hideLoading();
        // The error text is shown for 2000 ms, and then the old records are cleared, so records
        // from an earlier month are not left on screen after a failed request.
        ToastUtil.showToast(this, errorStr, 2000);

        infos.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        rcRecord.setVisibility(View.GONE);
        viewNone.setVisibility(View.VISIBLE);
    }

    //获取定制班车记录
    private void getRecord(String date) {
        // Every request asks for page 1 with size 500, so the list for a month holds at most what
        // that one page returns.
        CustomBusListReq req = new CustomBusListReq();
        req.setPage(page);
        req.setSize(size);
        req.setYearMonth(date);

        GsonUtil.instance().logJson(CustomBusListActivity.TAG, req);
        if (business == null) {
            business = new CustomBusListBusiness();
            business.attach(this);
        }
        business.getList(this, req);

        // Loading is shown after the request is sent; each of onSuccess and onFailed hides it.
        showLoading();
    }

    //显示时间选择器
    private void showTimePicker() {
        // Passed as the end of the range, so months after the current one cannot be picked; the
        // null start leaves the lower bound to the picker's default.
        Calendar endCalendar = Calendar.getInstance();

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            try {
                // Runs after the user confirms a month: that month is stored, shown and requested;
                // any error in between is only logged.
                strYearMonth = TimeUtil.getYearMonth(date);
                ttDate.setText(strYearMonth);

                getRecord(strYearMonth);
            } catch (Exception e) {
                e.printStackTrace();
                Logs.e(TAG, e.toString());
            }

        })
                .setCancelColor(Color.parseColor("#848484"))
                .setSubmitColor(Color.parseColor("#848484"))
                .setTitleColor(Color.parseColor("#DD000000"))
                .isDialog(true)//弹出框
                .setRangDate(null, endCalendar)//起始和终止时间
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setDate(Calendar.getInstance())//默认当前时间
                .build();

        // The picker was built in dialog mode; these layout params make its container full width
        // and place it at the bottom.
        diaTime = pvTime.getDialog();
        if (diaTime != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            pvTime.setTitleText("请选择月份");

            Window dialogWindow = diaTime.getWindow();
            //设置动画
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
                dialogWindow.setDimAmount(0.1f);//背景变暗程度0-1
            }
        }
        // A new picker and dialog are built on every tap on the date and stored in pvTime and
        // diaTime, replacing the previous ones.
        diaTime.dismiss();
        diaTime.show();
    }

    /**
     * All three clickable views share this handler, which chooses by view id: back closes, the
     * date opens the picker, and refresh asks again for the stored month.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tt_date:
                showTimePicker();
                break;
            case R.id.tt_refresh:
                getRecord(strYearMonth);
                break;
        }
    }

}
