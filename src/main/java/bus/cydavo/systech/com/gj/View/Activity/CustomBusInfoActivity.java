/*
 * Shows the details of one custom bus application, which arrives through the launching Intent as a
 * serializable "info" extra. onCreate sets the layout, binds the views and registers the activity,
 * then init fills each text view once. Status becomes a label and text color, and most other
 * values are placed into format strings from resources. The back view closes the screen, and
 * onDestroy unregisters the activity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.CustomBusListInfo;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

/**
 * @Description 定制班车详情
 */
public class CustomBusInfoActivity extends BaseAcitivty {

    private static final String TAG = "CustomBusInfoActivity";

    TextView ttType;
    TextView ttStatus;
    TextView ttSubmitTime;
    TextView ttName;
    TextView ttTel;
    TextView ttStartTime;
    TextView ttEndTime;
    TextView ttStartStation;
    TextView ttEndStation;
    TextView ttMember;
    TextView ttPurpose;
    TextView ttRemark;
    TextView ttBusType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding finds the views by id in the
        // content view; calling init before ButterKnife.bind would leave the text view fields
        // null.
        setContentView(R.layout.activity_custom_bus_info);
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
        // If the "info" extra is missing or of another type, the cast or the first getter throws;
        // the catch logs it, and every view not yet set keeps its layout text.
        try {
            Intent intent = getIntent();
            CustomBusListInfo info = (CustomBusListInfo)intent.getSerializableExtra("info");

            ttType.setText(info.getCustomTitle());
            // Status 1 gets the success label and 0 the verifying label; any other value, for
            // example 2 or -1, falls through to the undone label, each with its own color.
            if (1 == info.getRecordStatus()) {
                ttStatus.setText(getString(R.string.custom_list_success));
                ttStatus.setTextColor(Color.parseColor("#57C75F"));
            }else if (0 == info.getRecordStatus()) {
                ttStatus.setText(getString(R.string.custom_list_verifying));
                ttStatus.setTextColor(Color.parseColor("#3A99F0"));
            } else {
                ttStatus.setText(getString(R.string.custom_list_undo));
                ttStatus.setTextColor(Color.parseColor("#E02020"));
            }
            // Each of these resources takes one format argument, so the submit time from
            // getCreateTime() is inserted into the label text rather than shown alone.
            ttSubmitTime.setText(getString(R.string.custom_list_submit_time, info.getCreateTime()));
            ttName.setText(getString(R.string.custom_list_name, info.getUserName()));
            ttTel.setText(getString(R.string.custom_list_tel, info.getUserPhone()));
            ttStartTime.setText(info.getStartTime());
            ttStartStation.setText(info.getStartSite());
            ttEndTime.setText(info.getEndTime());
            ttEndStation.setText(info.getEndSite());
            ttMember.setText(getString(R.string.custom_list_member, info.getNumber()));
            ttPurpose.setText(getString(R.string.custom_list_purpose, info.getPurpose()));
            //null的情况单独处理
            if (StringUtil.isNullEmpty(info.getRemark())) {
                // A null or empty remark is replaced by a fixed placeholder word, so the label
                // never shows the text "null".
                ttRemark.setText(getString(R.string.custom_list_remark, "无"));
            }else {
                ttRemark.setText(getString(R.string.custom_list_remark, info.getRemark()));
            }
            // Unlike the remark, a null or empty bus type passes an empty string, so only the
            // label part of the format string is shown.
            if (StringUtil.isNullEmpty(info.getBusType())) {
                ttBusType.setText(getString(R.string.custom_list_bus_type, ""));
            }else {
                ttBusType.setText(getString(R.string.custom_list_bus_type, info.getBusType()));
            }

        } catch (Exception e) {
            Logs.e(TAG, "初始化界面失败 " + e.toString());
        }
    }

    /**
     * The binding class calls this through the back view's click listener; it acts only on
     * R.id.back and ignores any other id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
