/*
 * Changes the account's bound phone number in two steps. sendCode checks the typed number and asks
 * MsgBusiness to text a code to it. rebind checks the number and code together and calls
 * RebindBusiness. Each call reports back through its own Handler, and both treat what == 0 as
 * success. A successful send starts a 60-second countdown that keeps the verify text disabled. A
 * successful rebind opens OperationSuccessActivity and closes this screen, and onDestroy cancels
 * any running countdown.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.RebindReq;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.MsgBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.RebindBusiness;
import bus.cydavo.systech.com.gj.R;

/**
 * Changes the bound phone: an SMS code goes to the new number, then appUser/modifyPhoneNo.
 */
public class RebindActivity extends BaseAcitivty {

    /**
     * SMS business type of this change, named after its endpoint like "cancelAccount".
     */
    private static final String TYPE = "modifyPhoneNo";
    private EditText etPhone;
    private EditText etCode;
    private TextView textVerify;
    /**
     * Assigned on each successful send. It is cancelled in onDestroy so onTick stops writing to
     * the views after the activity is gone.
     */
    private CountDownTimer timer;

    private Handler sendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading shown in sendCode is hidden on every outcome, success or not.
            hideLoading();
            if (msg.what == 0) {
                ToastUtil.showToast(RebindActivity.this, getString(R.string.login_send), 1500);
                countDown();
            } else {
                // On failure the verify text is re-enabled at once, because no countdown will do
                // it.
                textVerify.setEnabled(true);
            }
        }
    };

    private Handler rebindHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Intent intent = new Intent(RebindActivity.this, OperationSuccessActivity.class);
                // The only data passed on is the "rebind" extra; the new number is not forwarded.
                intent.putExtra("rebind", "rebind");
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebind);
        setTitleRes(R.string.acts_title_rebind);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        textVerify = findViewById(R.id.text_verify);
        textVerify.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> rebind());
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        String result = FormatVerifyUtil.phoneNumberVerify(this, phone);
        // FormatVerifyUtil returns the login_correct string when the number passes. Any other
        // result is an error message, and it is toasted as is.
        if (!getString(R.string.login_correct).equals(result)) {
            ToastUtil.showToast(this, result, 1500);
            return;
        }
        // Disabled before the request so repeated taps cannot send several codes. Either
        // sendHandler's failure branch or the countdown's onFinish enables it again.
        textVerify.setEnabled(false);
        showLoading();
        MsgBusiness.sendMessage(this, new MsgReq(phone, TYPE), sendHandler);
    }

    private void rebind() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Number and code are checked in one call, using the same login_correct convention.
        String result = FormatVerifyUtil.identifyingCodeVerify(this, phone, code);
        if (!getString(R.string.login_correct).equals(result)) {
            ToastUtil.showToast(this, result, 1500);
            return;
        }
        // No loading is shown for this call, and rebindHandler acts only on success.
        RebindBusiness.rebindTel(this, new RebindReq(phone, code), rebindHandler);
    }

    /**
     * 60 s before another code can be asked for.
     */
    private void countDown() {
        // Ticks once a second for 60 s. For example, with 42,300 ms left the label reads the
        // get-again text plus "(42)", because left / 1000 truncates.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                textVerify.setText(getString(R.string.login_get_again) + "(" + left / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // After a successful send, this is the only place the verify text becomes tappable
                // again.
                textVerify.setEnabled(true);
                textVerify.setText(getString(R.string.acts_get_code));
            }
        }.start();
    }
}
