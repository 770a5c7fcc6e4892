/*
 * Lets the user set a new password by typing it twice. onClick sends the back view to finish and
 * the submit button to submit. submit checks both entries through isIllegal and, only when they
 * pass, sends the trimmed password through UpdatePwdBusiness with this screen's handler and shows
 * a loading dialog. The handler takes the reply: it closes the dialog and, on message code 0,
 * toasts success and closes the screen.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import bus.cydavo.systech.com.gj.Model.Bean.Request.UpdatePwdReq;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.UpdatePwdBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

public class SetPwdActivity extends BaseAcitivty {

    EditText etPwd1;
    EditText etPwd2;
    private DialogLoadding dialogLoadding;
    /**
     * Any reply message closes the loading dialog, but only what == 0 toasts and finishes. Other
     * codes leave the screen open for another try.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops messages that arrive after the activity is destroyed, so no dialog or toast
            // touches a dead window.
            if (isDestroyed()) return;
            super.handleMessage(msg);
            if (dialogLoadding != null) {
                dialogLoadding.closeDialog();
            }
            if (msg.what == 0) {
                ToastUtil.showToast(SetPwdActivity.this, "密码设置成功", 2000);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);

        registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void submit() {
        if (isIllegal()) {
            // The dialog is created on the first valid submit and reused on later ones.
            if (dialogLoadding == null) dialogLoadding = new DialogLoadding(this);
            UpdatePwdBusiness.updatePwd(this, new UpdatePwdReq(etPwd1.getText().toString().trim()), handler);

            dialogLoadding.showDialog();
        }
    }

    /**
     * Returns true only when the input passes, despite its name. The match is checked first, then
     * empty, then a trimmed length of 6 to 18 inclusive, then FormatVerifyUtil.isContainAll. The
     * first failing rule is toasted and false is returned; for example "abc12" typed twice fails
     * on length 5.
     */
    private boolean isIllegal() {
        String pwd1 = etPwd1.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        if (pwd1.equals(pwd2)) {
            if (StringUtil.isNullEmpty(pwd1)) {
                ToastUtil.showToast(this, "请输入密码", 1500);
                return false;
            }
            if (pwd1.length() < 6 || pwd1.length() > 18) {
                ToastUtil.showToast(this, "密码的长度为6到18位", 1500);
                return false;
            }
            if (!FormatVerifyUtil.isContainAll(pwd1)) {
                ToastUtil.showToast(this, "密码必须包含字母和数字", 1500);
                return false;
            }
        } else {
            ToastUtil.showToast(this, "您两次输入的密码不一致", 1500);
            return false;
        }
        return true;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }
}
