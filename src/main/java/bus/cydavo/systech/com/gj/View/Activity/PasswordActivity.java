/*
 * Collects a new password twice and, depending on the businessType extra, resets it for a phone
 * number, updates it for the current user, or registers the phone number and then logs in. submit
 * validates the input, and setPwd builds the matching request and shows the loading dialog. Each
 * business call answers through its own Handler, where a what of 0 means success. Registration
 * chains into login through handler, and login success opens MainActivity. Update success shows a
 * toast, and reset success shows a confirm dialog; each of these paths finishes the activity on
 * success.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.PwdReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.RegisterReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.UpdatePwdReq;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.GetDeviceIdUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.LoginBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.PwdBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.RegisterBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.UpdatePwdBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

public class PasswordActivity extends BaseAcitivty {

    private static final String TAG = "PasswordActivity";

    TextView ttTitle;
    Button btnSubmit;
    EditText etPwd1;
    EditText etPwd2;

    private DialogLoadding dialogLoadding;
    private String businessType = "";
    private String tel;

    /**
     * Register reply: success goes straight on to login and keeps the loading dialog open; any
     * other code just closes the dialog.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0 : login();
                    break;
                default: dialogLoadding.closeDialog();
            }
        }
    };

    /**
     * Login reply: the dialog closes for every result, and only code 0 moves on to MainActivity.
     */
    Handler loginHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dialogLoadding.closeDialog();
            if (msg.what == 0){
                startActivity(MainActivity.class);
                finish();
            }
        }
    };

    Handler updateHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Skips the reply if the activity was destroyed while the update request was pending,
            // before the dialog is touched.
            if (isDestroyed()) return;
            super.handleMessage(msg);
            dialogLoadding.closeDialog();
            if (msg.what == 0){
                ToastUtil.showToast(PasswordActivity.this,"修改密码成功",2000);
                finish();
            }
        }
    };

    Handler resetHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dialogLoadding.closeDialog();
            if (msg.what == 0){
                // The activity finishes only from the dialog's confirm button, not here.
                showDia();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        registerActivity(this);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init() {
        if (dialogLoadding == null){
            dialogLoadding = new DialogLoadding(this);
        }
        // 设置输入无空格
        setEditTextInputSpace(etPwd1);
        setEditTextInputSpace(etPwd2);

        Intent intent = getIntent();
        tel = intent.getStringExtra("tel");
        businessType = intent.getStringExtra("businessType");

        Logs.d(TAG,"Tel:" + tel + "   BusinessType:" + businessType);

        // A missing tel becomes empty so the request setters and the phone check in login get a
        // string. businessType may stay null, which selects registration in setPwd.
        if (tel == null){
            tel = "";
        }
        // Reset and update share the reset title and submit label; registration keeps the layout's
        // button text.
        if ("retrievePassword".equals(businessType) || "updatePassword".equals(businessType)){
            ttTitle.setText(getString(R.string.login_pwd_reset));
            btnSubmit.setText(getString(R.string.submit));
        }else {
            ttTitle.setText(getString(R.string.login_pwd_title));
        }
    }

    //  点击提交
    private void submit() {
        String pwd1 = etPwd1.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        // Checks run in this order, so each submit shows at most one toast. For example, abc12
        // typed twice passes the match and empty checks and stops at the 6 to 18 length rule. An
        // entry of valid length still needs FormatVerifyUtil.isContainAll to accept it.
        if (!pwd1.equals(pwd2)){
            ToastUtil.showToast(this,"您两次输入的密码不一致",1500);
        }else if (StringUtil.isNullEmpty(pwd1)){
            ToastUtil.showToast(this,"请输入密码",1500);
        }else if (pwd1.length() < 6 || pwd1.length() > 18){
            ToastUtil.showToast(this,"密码的长度为6到18位",1500);
        }else if (!FormatVerifyUtil.isContainAll(pwd1)){
            ToastUtil.showToast(this,"密码必须包含字母和数字",1500);
        }else {
            setPwd();
        }
    }

    // 设置密码
    private void setPwd() {
        // The password is read again from etPwd1 and trimmed, matching what submit checked. Any
        // businessType other than the two named values, null included, falls through to
        // registration.
        if ("retrievePassword".equals(businessType)){
            Logs.d(TAG,"重置密码");
            PwdReq pwdReq = new PwdReq();
            pwdReq.setPhoneNo(tel);
            pwdReq.setUserPassword(etPwd1.getText().toString().trim());
            PwdBusiness.resetPwd(this,pwdReq,resetHandler);
        }else if ("updatePassword".equals(businessType)){
            Logs.d(TAG,"修改密码");
            UpdatePwdReq updatePwdReq = new UpdatePwdReq();
            updatePwdReq.setUserPassword(etPwd1.getText().toString().trim());

            UpdatePwdBusiness.updatePwd(this,updatePwdReq,updateHandler);
        }else {
            Logs.d(TAG,"注册");
            RegisterReq registerReq = new RegisterReq();
            registerReq.setPhoneNo(tel);
            registerReq.setUserPassword(etPwd1.getText().toString().trim());
            registerReq.setChannel(JPushInterface.getRegistrationID(this));
            registerReq.setDeviceUuid(GetDeviceIdUtil.getDeviceId(this));

            RegisterBusiness.register(this,registerReq,handler);
        }
        // Shown after the request is started; the matching handler is what closes it.
        dialogLoadding.showDialog();
    }

    // 登陆
    private void login() {
        String pwd = etPwd1.getText().toString().trim();
        // phoneNumberVerify returns a message, and only the login_correct string counts as a valid
        // number; any other text is shown as the error.
        String s = FormatVerifyUtil.phoneNumberVerify(this, tel);
        if (!getString(R.string.login_correct).equals(s)){
            ToastUtil.showToast(this,s,1500);
            dialogLoadding.closeDialog();
        }else if (pwd.length() < 6 || pwd.length() > 18){
            ToastUtil.showToast(this,"密码的长度为6到18位",1500);
            dialogLoadding.closeDialog();
        }else {
            LoginBodyReq loginBodyReq = new LoginBodyReq();
            loginBodyReq.setBusinessType("login");
            loginBodyReq.setPhoneNo(tel);
            loginBodyReq.setUserPassword(pwd);
            loginBodyReq.setChannel(JPushInterface.getRegistrationID(this));
            loginBodyReq.setDeviceUuid(GetDeviceIdUtil.getDeviceId(this));

            LoginBusiness.login(this,loginBodyReq,loginHandler);
            dialogLoadding.showDialog();
        }
    }

    // 重置密码成功弹窗
    private void showDia() {
        // Not cancellable, so the only way out is the confirm button, which sets result 0 before
        // finishing.
        final Dialog dialog = new Dialog(this,R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.dialog_pwd);
        dialog.setCancelable(false);
        TextView confirm = dialog.getWindow().findViewById(R.id.tt_confirm);

        confirm.setOnClickListener(v -> {
            setResult(0);
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit : submit();
                break;
            case R.id.back : finish();
                break;
        }
    }

    // 将不能输入空格
    public static void setEditTextInputSpace(EditText editText) {
        // Returning an empty string drops the typed text, and null keeps it. Only input that is
        // exactly one space, newline or carriage return is dropped, so pasted text containing
        // spaces still passes.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ") || source.toString().contentEquals(" ") || source.toString().contentEquals("\n") || source.toString().contentEquals("\r")) {
                return "";
            }
            return null;
        };
        // setFilters replaces any filters already on the field, including one set from the layout.
        editText.setFilters(new InputFilter[]{filter});
    }


}
