/*
 * Changes the password of a signed-in account. submit requires the old password, then runs
 * checkPwd on the two new entries. Only if both pass does it show loading and send a PwdV1Req
 * through PwdV1Business. The result comes back on pwdHandler, which hides loading and closes the
 * screen on success.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import bus.cydavo.systech.com.gj.Model.Bean.Request.PwdV1Req;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.PwdV1Business;
import bus.cydavo.systech.com.gj.R;

/**
 * Changes an existing password (old one, new one twice) through appUser/v1/updatePassword.
 */
public class ResetPwdActivity extends BaseAcitivty {

    private EditText etOldPwd;
    private EditText etPwd1;
    private EditText etPwd2;

    /**
     * PwdV1Business toasts the outcome itself; success closes the screen.
     */
    private Handler pwdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Hidden for every result, because submit shows loading before each request.
            hideLoading();
            if (msg.what == 0) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        setTitleRes(R.string.acts_title_reset_pwd);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etPwd1 = findViewById(R.id.et_pwd1);
        etPwd2 = findViewById(R.id.et_pwd2);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String oldPwd = etOldPwd.getText().toString().trim();
        if (StringUtil.isNullEmpty(oldPwd)) {
            ToastUtil.showToast(this, "请输入原密码", 1500);
            return;
        }
        // Order of checks: old password first, then the new-password rules. Nothing is sent unless
        // all of them pass.
        if (checkPwd()) {
            showLoading();
            // The value sent is taken from etPwd1; etPwd2 only served the equality check.
            PwdV1Business.resetPwdV1(this, new PwdV1Req(oldPwd, etPwd1.getText().toString().trim()), pwdHandler);
        }
    }

    /**
     * The checks of SetPwdActivity: equal, not empty, 6 to 18 characters, letters and digits.
     */
    private boolean checkPwd() {
        String pwd1 = etPwd1.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        // Equality is tested before emptiness, so two empty fields pass this step and are caught
        // by the next one.
        if (!pwd1.equals(pwd2)) {
            ToastUtil.showToast(this, "您两次输入的密码不一致", 1500);
            return false;
        }
        if (StringUtil.isNullEmpty(pwd1)) {
            ToastUtil.showToast(this, "请输入密码", 1500);
            return false;
        }
        // Length is counted after trim. For example, "abc12" (5 characters) fails, while "abc123"
        // (6) moves on to the letter-and-digit check.
        if (pwd1.length() < 6 || pwd1.length() > 18) {
            ToastUtil.showToast(this, "密码的长度为6到18位", 1500);
            return false;
        }
        if (!FormatVerifyUtil.isContainAll(pwd1)) {
            ToastUtil.showToast(this, "密码必须包含字母和数字", 1500);
            return false;
        }
        return true;
    }
}
