/*
 * Starts sign-up by phone number. init sets up the clear icon and the agreement text with two
 * tappable links, and img_agreement toggles isAgree. Tapping verify runs sendMsg, which requires
 * agreement, checks the phone format and then asks the server through checkPhoneEnable whether the
 * number is already registered. An unregistered number goes to startSendCode, which requests a
 * "register" code through MsgBusiness with handler as the callback. handler restores the button
 * and, on success, opens VerifyActivity with the phone and business type and finishes this page.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.IsRegisteredResp;
import bus.cydavo.systech.com.gj.Model.Interface.SimpleSubscriber;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.FastDoubleClickUtils;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.MsgBusiness;
import bus.cydavo.systech.com.gj.Presenter.Service.PhoneIsRegisteredService;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

import com.common.lib.LogUtils;

/**
 * @Description: 注册页面
 */
public class RegisterActivity extends BaseAcitivty {

    private static String TAG = RegisterActivity.class.getSimpleName();

    Button btnVerify;
    EditText etPhone;
    ImageView imgClean;
    ImageView imgAgreement;
    TextView ttAgreement;

    /**
     * Starts false, so no code can be sent until the agreement icon has been tapped an odd number
     * of times.
     */
    private boolean isAgree = false;            // 是否同意隐私政策

    private DialogLoadding dialogLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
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
        if (dialogLoadding == null) {
            dialogLoadding = new DialogLoadding(this);
        }

        // The clear icon is visible only while the phone field has focus; tapping it empties the
        // field through onClick.
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                imgClean.setVisibility(View.VISIBLE);
            } else {
                imgClean.setVisibility(View.GONE);
            }
        });

        // 显示用户协议和隐私政策
        SpannableString spannableString = new SpannableString(new StringBuilder()
                .append("阅读并表示完全同意")
                .append("《城市出行用户协议》").append("和")
                .append("《隐私政策》").toString());

        // Span offsets follow the joined text: the 9-character lead-in fills indices 0 to 8,
        // 《城市出行用户协议》 fills 9 to 18 (end 19), 和 sits at 19, and 《隐私政策》 fills 20 to 25, ending at
        // length 26. Changing any text piece shifts these fixed numbers.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Both links share this color with no underline, so they read as links without
                // default link styling.
                int color = Color.parseColor("#499FF7");
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // A fast repeated tap is dropped so the agreement page is not opened twice.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(AgreementActivity.class);
            }
        }, 9, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                int color = Color.parseColor("#499FF7");
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(SecretActivity.class);
            }
        }, 20, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops a tapped link from being tinted.
        ttAgreement.setHighlightColor(Color.TRANSPARENT);
        // append keeps any text the layout already gave ttAgreement and adds the links after it.
        ttAgreement.append(spannableString);
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        ttAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @Description: 获取验证码
     */
    private void sendMsg() {
        // 没有同意用户协议和隐私协议不能发送验证码
        if (!isAgree) {
            ToastUtil.showToast(this, "请先同意用户协议和隐私协议", 2000);
            return;
        }
        String phone = etPhone.getText().toString().trim();
        // phoneNumberVerify returns the login_correct string for a valid number; any other result
        // is itself the message shown in the toast.
        String strResult = FormatVerifyUtil.phoneNumberVerify(RegisterActivity.this, phone);
        if (getString(R.string.login_correct).equals(strResult)) {
            checkPhoneEnable(phone);
        } else {
            ToastUtil.showToast(this, strResult, 1500);
        }
    }

    /**
     * 验证手机号是否可以注册
     */
    private void checkPhoneEnable(final String phoneNumber) {
        // The loading dialog shown here is also handed to the subscriber below.
        dialogLoadding.showDialog();
        IsRegisteredReq isRegisteredReq = new IsRegisteredReq(phoneNumber);
        PhoneIsRegisteredService mService = RetrofitUtl.createService(PhoneIsRegisteredService.class);
        RetrofitUtl.executeCall(mService.isRegisteredTel(HeaderSP.getHeaderMap(this), isRegisteredReq), new SimpleSubscriber<CommonResp<IsRegisteredResp>>(this, dialogLoadding.getLoadingdialog()) {
            @Override
            public void onNext(CommonResp<IsRegisteredResp> resp) {
                LogUtils.d("isRegister result  = " + resp.toString());
                // Status 0 means the check succeeded and getData is read for the registered flag;
                // any other status shows the server's message.
                if (resp.getStatus() == 0) {
                    boolean isRegister = resp.getData().isRegister();
                    startSendCode(isRegister,phoneNumber);
                } else {
                    ToastUtil.showToast(RegisterActivity.this, resp.getMsg(), 1500);
                }
            }
        });
    }

    /**
     * 开始验证手机号码
     */
    private void startSendCode(boolean isRegister , String phone){
        // An unregistered number gets a code; a registered one closes the loading dialog and tells
        // the user.
        if (!isRegister) {
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            MsgBusiness.sendMessage(this, new MsgReq(phone, "register"), handler);// 发送信息
            // The button stays disabled until handler answers, so a second code request cannot be
            // sent in the meantime.
            btnVerify.setClickable(false);
            btnVerify.setBackgroundResource(R.drawable.bg_btn_disable);
        } else {
            if (dialogLoadding != null ){
                dialogLoadding.closeDialog();
            }
            ToastUtil.showToast(this, "该手机号已被注册", 1500);
        }
    }

    /**
     * @Description: 发送验证码的结果回调
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog opened in checkPhoneEnable is closed here on every reply.
            if (dialogLoadding != null){
                dialogLoadding.closeDialog();
            }
            try {
                btnVerify.setClickable(true);
                btnVerify.setBackgroundResource(R.drawable.bg_btn);
            } catch (Exception e) {
                Logs.e(TAG,"设置按钮可点击时出错 " + e.toString());
            }
            // Any non-zero reply leaves the user here with the button active again.
            if (msg.what == 0) {
                Intent intent1 = new Intent(RegisterActivity.this, VerifyActivity.class);
                // The phone is read from the field again when the reply arrives, not taken from
                // the value that was checked.
                intent1.putExtra("tel", etPhone.getText().toString().trim());
                intent1.putExtra("businessType", "register");
                startActivity(intent1);
                finish();
            }
        }
    };

    /**
     * 设置是否同意隐私协议
     */
    private void setAgreement() {
        // Each tap flips isAgree and swaps the icon to match, so the icon always shows the current
        // state.
        if (isAgree) {
            imgAgreement.setImageResource(R.drawable.disagree);
            isAgree = false;
        } else {
            imgAgreement.setImageResource(R.drawable.agree);
            isAgree = true;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_clean:
                etPhone.setText("");
                break;
            case R.id.btn_verify:
                sendMsg();
                break;
            case R.id.img_agreement:
                setAgreement();
                break;
        }
    }
}
