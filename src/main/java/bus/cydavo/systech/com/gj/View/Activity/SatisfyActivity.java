/*
 * Lists one month's ride records for satisfaction rating and leaves out records whose travel
 * status is "0". init sets up the list and an adapter whose item clicks open
 * EditSatisfactionActivity2 for a result. It then requests the current month through
 * RideRecordBusiness. The handler hides the loading indicator and passes either the filtered list
 * or null to isNullRecord, which reuses the adapter through updateData. A request is sent again
 * after a RESULT_OK from the edit screen, on refresh, or when a month is picked. The first two
 * cases use currentYear and currentMonth.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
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
import bus.cydavo.systech.com.gj.View.Adapter.SatisfyAdapter;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 满意度
 */

public class SatisfyActivity extends BaseAcitivty {
    private static final String TAG = "SatisfyActivity";
    /**
     * Request code for the edit screen. onActivityResult reloads only when it sees this code
     * together with RESULT_OK.
     */
    private final int EDIT_CODE = 221;
    RecyclerView rcRideRecord;
    TextView ttDate;
    View includeNone;
    TextView ttNone;
    private SatisfyAdapter adapter;
    private List<RideRecord> records = new ArrayList<>();
    private String strYearMonth;
    private int currentYear;
    private int currentMonth;
    private Dialog diaTime;
    private TimePickerView pvTime;
    /**
     * Hides the loading indicator first. A non-zero what passes null rather than an empty list,
     * and isNullRecord treats both as having no records.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            Bundle bundle;
            // 0 表示请求成功，其余均按无记录处理
            if (msg.what != 0) {
                isNullRecord(null);
            } else {
                bundle = msg.getData();
                onSuccess(bundle);
            }
        }
    };

    private void onSuccess(Bundle bundle) {
        // The response is read as a serialized RideRecordResp under the key "record".
        RideRecordResp resp = (RideRecordResp) bundle.getSerializable("record");

        if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
            List<RideRecord> list1 = resp.getData();
            List<RideRecord> list = new ArrayList<>();
            // Each record is logged as JSON and kept only if its travel status is not "0". The
            // literal is compared against the status, so a null status is kept. For statuses "0",
            // "1" and null, two records remain.
            for (RideRecord record : list1) {
                GsonUtil.instance().logJson(TAG, record);
                if (!"0".equals(record.getTravelStatus())) {
                    list.add(record);
                }
            }
            // If every returned record has status "0", the list is empty and the empty-state view
            // appears even though the server returned data.
            isNullRecord(list);
        } else {
            isNullRecord(null);
        }
    }

    /**
     * data may be null. Both null and an empty list show includeNone.
     */
    private void isNullRecord(List<RideRecord> data) {
        records = data;
        if (records == null || records.size() < 1) {
            includeNone.setVisibility(View.VISIBLE);
        } else {
            includeNone.setVisibility(View.GONE);
        }
        // init creates the adapter before any request is made, so results normally go through
        // updateData. That path keeps the item-click listener that init attached.
        if (adapter == null) {
            adapter = new SatisfyAdapter(records);
            rcRideRecord.setAdapter(adapter);
        } else {
            adapter.updateData(records);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfy);
        // Binding has to happen before init, because init uses rcRideRecord, ttNone and ttDate
        // right away.
        ButterKnife.bind(this);
        registerActivity(this);
        init();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcRideRecord.setLayoutManager(manager);
        adapter = new SatisfyAdapter(records);
        // An item click passes the tapped record to the edit screen under the extra "rideRecord",
        // and the result comes back as EDIT_CODE.
        adapter.setListener((position, record) -> {
            Intent intent = new Intent(this, EditSatisfactionActivity2.class);
            intent.putExtra("rideRecord", record);
            startActivityForResult(intent, EDIT_CODE);
        });
        rcRideRecord.setAdapter(adapter);
        Date date=new Date();
        strYearMonth = TimeUtil.getYearMonth(date);
        ttNone.setText("暂无记录");
        currentYear = TimeUtil.getYear();
        currentMonth = TimeUtil.getMonth();
        strYearMonth = TimeUtil.getYearMonth(date);
        ttDate.setText(strYearMonth);
        // Requests from the stored fields, so the header and the request use the same year and
        // month.
        getRideRecord(currentYear, currentMonth);
    }

    /**
     * 获取乘车记录
     *
     * @param year  年份
     * @param month 月份
     */
    private void getRideRecord(int year, int month) {
        // Pads the month to two digits, so 7 becomes "07" and 12 stays "12". The year is sent as
        // its plain decimal string.
        String m = month + "";
        if (month < 10) {
            m = "0" + month;
        }
        // The first two constructor arguments are fixed at 1 and 500; only the month and year
        // strings change.
        RideRecordReq req = new RideRecordReq(1, 500, m, year + "");
        GsonUtil.instance().logJson(TAG, req);
        RideRecordBusiness.getRideRecords(this, req, handler);
        showLoading();

    }


    /**
     * 打开时间选择器
     */
    private void showTimePicker() {
        // 控制时间范围：最近十年
        Calendar c = Calendar.getInstance();
        // The lower bound is exactly ten years before now and the upper bound is now.
        c.add(Calendar.YEAR, -10);
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
            // Only a date strictly before the current moment is accepted. Any other date shows a
            // toast and sends no request.
            if (date.before(new Date())) {
                try {
                    // State is updated before the request so that refresh and a return from
                    // editing reload the chosen month.
                    currentYear = TimeUtil.getYear(date);
                    currentMonth = TimeUtil.getMonth(date);
                    strYearMonth = TimeUtil.getYearMonth(date);
                    ttDate.setText(strYearMonth);
                    getRideRecord(TimeUtil.getYear(date), TimeUtil.getMonth(date));
                } catch (Exception e) {
                    e.printStackTrace();
                   Logs.e(TAG, e.toString());
                }
            } else {
                ToastUtil.showToast(SatisfyActivity.this, "请选择正确的月份", 2000);

            }
        });
        // Builds a picker with only year and month columns, shown as a dialog and starting at the
        // current time.
        pvTime = builder.setCancelColor(Color.parseColor("#848484")).setSubmitColor(Color.parseColor("#848484")).setTitleColor(Color.parseColor("#DD000000")).isDialog(true)
                .setRangDate(c, Calendar.getInstance())
                .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒
                .setDate(Calendar.getInstance())//设置默认当前时间
                .build();

        // In dialog mode the picker is stretched to full width, anchored to the bottom, given a
        // slide animation and dimmed by 0.1.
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
        // A new picker and dialog are built on every call, so diaTime always refers to the most
        // recent one.
        diaTime.dismiss();
        diaTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any result other than RESULT_OK leave the list as it is. A
        // result of RESULT_OK reloads the month currently selected.
        if (requestCode == EDIT_CODE) {
            if (resultCode == RESULT_OK) {
                getRideRecord(currentYear,currentMonth);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * Called through SatisfyActivity_ViewBinding. Back closes the screen, the date text opens the
     * picker, and refresh reloads currentYear and currentMonth.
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
                getRideRecord(currentYear, currentMonth);
                break;
        }
    }
}
