/*
 * Serves as a lost-and-found hub screen. It shows the customer service phone number and routes
 * taps to the apply, progress and assistance screens. Tapping apply first shows a notice dialog,
 * and agreeing opens ApplyActivity. Tapping the hotline opens a dialog that hands the number to
 * the system dialer. Clicks arrive through onClick from LoseThingsActivity_ViewBinding.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

public class LoseThingsActivity extends BaseAcitivty {

    /**
     * Notice dialog and its agree and deny buttons, built by showDialogAgreement and given
     * listeners by agreementClick.
     */
    private Dialog agreementDia;
    private Window agreementWindow;
    private TextView textAgree;
    private TextView textDeny;

    /**
     * certDia and loginDia are only read in the back-key handler, which dismisses them if they are
     * set.
     */
    private Dialog certDia;
    private Window certWindow;

    private Dialog loginDia;
    private Window loginWindow;
    TextView ttHotLine;

    private String phoneNum = "";
    private String servicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lose_things);
        ButterKnife.bind(this);
        registerActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * 初始化
     */
    private void init() {
        // The service phone may be null; showCallDia then returns without showing anything.
        phoneNum = InfoSP.getTel(this);
        servicePhone = HomeSP.getCustomServicePhone(this);
        ttHotLine.setText(servicePhone);
    }

    /**
     * 展示申请须知
     */
    private void showDialogAgreement() {
        // The creation branch depends on certDia, not on agreementDia.
        if (certDia == null) {
            agreementDia = new Dialog(this, R.style.edit_AlertDialog_style);
            agreementDia.setContentView(R.layout.dialog_user_notification);
            agreementDia.setCanceledOnTouchOutside(false);
            agreementWindow = agreementDia.getWindow();
            textAgree = agreementWindow.findViewById(R.id.text_agree);
            textDeny = agreementWindow.findViewById(R.id.text_deny);
        }
        //按返回键时关闭对话框并结束页面
        agreementDia.setOnKeyListener((dialog, keyCode, event) -> {
            // The back key closes every open dialog and finishes the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (certDia != null) {
                    certDia.dismiss();
                }
                if (loginDia != null) {
                    loginDia.dismiss();
                }
                finish();
            }
            // Returning false leaves the key unconsumed, so the dialog also gets its own back
            // handling.
            return false;
        });
        // Listeners are attached again on every display; the new ones replace the old.
        agreementClick();
        // Dismissing before show makes a repeat tap redisplay the dialog instead of stacking a
        // second one.
        agreementDia.dismiss();
        agreementDia.show();
    }

    /**
     * 点击查看申请须知的按钮，同意–>调到申请界面，不同意–>取消对话框
     */
    private void agreementClick() {
        // Agree opens ApplyActivity and closes the notice; deny only closes it.
        textAgree.setOnClickListener(v -> {
            startActivity(ApplyActivity.class);
            agreementDia.dismiss();
        });
        textDeny.setOnClickListener(v -> agreementDia.dismiss());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_apply:
                showDialogAgreement();
                break;
            case R.id.img_process:
                startActivity(ProgressOneActivity.class);
                break;
            case R.id.text_assistance:
                startActivity(AssistanceActivity.class);
                break;
            // Uses the number loaded in init, not the text currently shown in ttHotLine.
            case R.id.tt_hot_line:
                showCallDia(servicePhone);
                break;
            default:
                break;
        }
    }

    /**
     * 显示拨号对话框
     */
    private void showCallDia(String phone) {
        if (phone == null) {
            return;
        }
        // A new dialog is built on each tap and released when dismissed.
        final Dialog dia = new Dialog(this, R.style.edit_AlertDialog_style);
        dia.setContentView(R.layout.dialog_call);
        dia.setCanceledOnTouchOutside(true);
        Window window = dia.getWindow();
        //获得组件
        TextView textCall = window.findViewById(R.id.tt_call);
        TextView textCancel = window.findViewById(R.id.text_cancel);

        textCancel.setOnClickListener(v -> dia.dismiss());
        textCall.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number already filled in; the user still has
            // to place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
            dia.dismiss();
        });

        // For example, the phone "400123" makes the button read "拨号(400123)".
        textCall.setText("拨号(" + phone + ")");
        dia.show();
    }
}
