/*
 * Shows one month of ride records in a list. On creation it requests the current month, and it
 * requests again when a month is picked in the bottom time picker or when refresh is tapped. Each
 * request goes through RideRecordBusiness with this activity's handler. The handler hides the
 * loading indicator and passes either the response data or an empty list to isNullRecord, which
 * replaces the adapter and toggles the empty-state view. currentYear and currentMonth hold the
 * month last requested so that refresh can repeat it. Views must be bound by ButterKnife before
 * init runs.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.cydavo.systech.com.gj.Model.Bean.Request.RideRecordReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RideRecordResp;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.RideRecordBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.RideRecordAdapter;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 乘车记录
 */

public class RideRecordActivity extends BaseAcitivty {
    private static String TAG = "RideRecordActivity";
    RecyclerView recyclerView;
    TextView ttNone;
    View includeNone;
    TextView ttMonth;
    private List<RideRecord> rideRecords = new ArrayList<>();
    private RideRecordAdapter adapter;
    private TimePickerView pvTime;
    private Dialog diaTime;

    /**
     * Receives the result of RideRecordBusiness.getRideRecords. The loading indicator is hidden
     * before the outcome is checked, so a failed request clears it too.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            Bundle bundle;
            // 0 表示请求成功，其余均按无记录处理
            if (msg.what != 0) {
                isNullRecord(new ArrayList<RideRecord>());
            } else {
                bundle = msg.getData();
                onSuccess(bundle);
            }
        }
    };

    private void onSuccess(Bundle bundle) {
        // The response is read as a serialized RideRecordResp under the key "record". A missing
        // response, null data or zero records all end in an empty list, so the empty-state view is
        // shown.
        RideRecordResp resp = (RideRecordResp) bundle.getSerializable("record");

        if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
            isNullRecord(resp.getData());
        } else {
            isNullRecord(new ArrayList<RideRecord>());
        }
    }

    /**
     * Despite its name, both branches install a new adapter over data in the same way. The only
     * thing the size decides is the empty-state view: fewer than one record shows includeNone, and
     * anything else hides it.
     */
    private void isNullRecord(List<RideRecord> data) {
        rideRecords = data;
        if (rideRecords.size() < 1) {
            adapter = new RideRecordAdapter(this, rideRecords);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            includeNone.setVisibility(View.VISIBLE);
        } else {
            adapter = new RideRecordAdapter(this, rideRecords);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            includeNone.setVisibility(View.GONE);

        }
    }

    /**
     * The month being displayed. These fields are set in init and whenever the picker accepts a
     * date, and tt_refresh re-requests from currentYear and currentMonth.
     */
    private String strYearMonth;
    private int currentYear;
    private int currentMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_record);
        // Binding has to happen before init, because init writes to ttNone, ttMonth and
        // recyclerView right away.
        ButterKnife.bind(this);
        registerActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with registerActivity in onCreate.
        unRegisterActivity(this);
    }

    private void init() {
        ttNone.setText("暂无乘车记录");
        currentYear = TimeUtil.getYear();
        currentMonth = TimeUtil.getMonth();
        strYearMonth = TimeUtil.getYearMonth(new Date());
        ttMonth.setText(strYearMonth);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getRideRecord(TimeUtil.getYear(), TimeUtil.getMonth());
    }

    /**
     * 获取乘车记录
     *
     * @param year  年份
     * @param month 月份
     */
    private void getRideRecord(int year, int month) {
        // Pads the month to two digits, so 3 becomes "03" and 11 stays "11". The year is sent as
        // its plain decimal string.
        String m = month + "";
        if (month < 10) {
            m = "0" + month;
        }

        // The first two constructor arguments are fixed at 1 and 500 on every call; only the month
        // and year strings change.
        RideRecordReq req = new RideRecordReq(1, 500, m, year + "");
        GsonUtil.instance().logJson(TAG, req);
        RideRecordBusiness.getRideRecords(this, req, handler);
        // The loading indicator is shown after the request is handed off, and the handler hides it
        // when the result message arrives.
        showLoading();
    }

    /**
     * 打开时间选择器
     */
    private void showTimePicker() {
        // 控制时间范围：最近十年
        Calendar c = Calendar.getInstance();
        // The lower bound is exactly ten years before now and the upper bound is now, so the
        // picker's range covers the last ten years.
        c.add(Calendar.YEAR, -10);
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
            // Only a date strictly before the current moment is accepted. Any other date shows a
            // toast and sends no request.
            if (date.before(new Date())) {
                try {
                    // State is updated before the request so that a later refresh repeats the
                    // month the user chose.
                    currentYear = TimeUtil.getYear(date);
                    currentMonth = TimeUtil.getMonth(date);
                    strYearMonth = TimeUtil.getYearMonth(date);
                    ttMonth.setText(strYearMonth);
                    getRideRecord(TimeUtil.getYear(date), TimeUtil.getMonth(date));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logs.e(TAG, e.toString());
                }
            } else {
                ToastUtil.showToast(RideRecordActivity.this, "请选择正确的月份", 2000);

            }
        });
        // Builds a picker with only year and month columns, shown as a dialog, starting at the
        // current time and limited to the range above.
        pvTime = builder.setCancelColor(Color.parseColor("#848484")).setSubmitColor(Color.parseColor("#848484")).setTitleColor(Color.parseColor("#DD000000")).isDialog(true)
                .setRangDate(c, Calendar.getInstance())
                .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒
                .setDate(Calendar.getInstance())//设置默认当前时间
                .build();


        // In dialog mode the picker is stretched to full width and anchored to the bottom, with a
        // slide animation and a light dim of 0.1.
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
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // A new picker and dialog are built on every call, so pvTime and diaTime always refer to
        // the most recent one.
        diaTime.dismiss();
        diaTime.show();
    }

    /**
     * Called through RideRecordActivity_ViewBinding. Back closes the screen, the month text and
     * the calendar icon both open the picker, and refresh re-requests the month held in
     * currentYear and currentMonth.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tt_month:
                showTimePicker();
                break;
            case R.id.img_time_picker:
                showTimePicker();
                break;
            case R.id.tt_refresh:
                try {
                    getRideRecord(currentYear, currentMonth);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logs.e(TAG, e.toString());
                }
                break;
        }
    }
}
