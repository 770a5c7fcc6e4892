/*
 * Collects a phone number and requests an SMS code for either login or password retrieval, chosen
 * by the "businessType" extra. The send button validates the number and asks the server whether it
 * is registered. Only a registered number goes on to MsgBusiness.sendMessage, and the button is
 * disabled meanwhile. The Handler receives the send result: it closes the dialog, re-enables the
 * button and, when what is 0, opens VerifyActivity with the phone and type, then closes this
 * screen. Any type other than "retrievePassword", including a missing extra, is treated as login.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.MsgBusiness;
import bus.cydavo.systech.com.gj.Presenter.Service.PhoneIsRegisteredService;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

import com.common.lib.LogUtils;

public class MsgLoginActivity extends BaseAcitivty {

    private static final String TAG = "MsgLoginActivity";


    TextView ttTitle;
    EditText etPhone;
    ImageView imgClean;
    Button btnVerify;
    TextView ttRegister;
    TextView ttAccount;

    /**
     * A single loading dialog is shared by the registration check, the code request and the
     * Handler that closes it.
     */
    private DialogLoadding dialogLoadding;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_login);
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
        // The extra may be absent. Comparing from the literal side avoids a null dereference and
        // sends null into the login branch.
        type = getIntent().getStringExtra("businessType");
        if ("retrievePassword".equals(type)) {
            ttTitle.setText(getString(R.string.login_forget_title));
            ttAccount.setVisibility(View.GONE);
            ttRegister.setVisibility(View.GONE);
        } else {
            ttTitle.setText(getString(R.string.login_by_msg));
            ttAccount.setVisibility(View.VISIBLE);
            ttRegister.setVisibility(View.VISIBLE);
        }

        if (dialogLoadding == null) {
            dialogLoadding = new DialogLoadding(this);
        }

        // The clear icon is visible only while the phone field has focus.
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                imgClean.setVisibility(View.VISIBLE);
            } else {
                imgClean.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Reads the phone from the field again when the code has been sent, rather than reusing the
     * value that was checked.
     */
    private void onSuccess() {
        Intent intent = new Intent(this, VerifyActivity.class);
        intent.putExtra("tel", etPhone.getText().toString().trim());
        if ("retrievePassword".equals(type)) {
            intent.putExtra("businessType", "retrievePassword");
        } else {
            intent.putExtra("businessType", "login");
        }

        startActivity(intent);
        finish();
    }


    private void sendMsg() {
        String phone = etPhone.getText().toString().trim();
        String result = FormatVerifyUtil.phoneNumberVerify(this, phone);
        // The validator returns a message string. Only a result equal to the login_correct
        // resource counts as valid, and any other result is shown to the user as a toast.
        if (getString(R.string.login_correct).equals(result)) {
            checkPhoneEnable(phone);
            dialogLoadding.showDialog();
        } else {
            ToastUtil.showToast(this, result, 1500);
        }
    }


    private void checkPhoneEnable(String account) {
        dialogLoadding.showDialog();
        IsRegisteredReq isRegisteredReq = new IsRegisteredReq(account);
        // The request sends the stored header map and the account. Status 0 means the check
        // succeeded, and isRegister in the data then decides the path. Any other status shows the
        // server's msg.
        RetrofitUtl.executeCall(RetrofitUtl.createService(PhoneIsRegisteredService.class)
                .isRegisteredTel(HeaderSP.getHeaderMap(this), isRegisteredReq),
                new SimpleSubscriber<CommonResp<IsRegisteredResp>>(
                this, dialogLoadding.getLoadingdialog()) {
            @Override
            public void onNext(CommonResp<IsRegisteredResp> resp) {
                LogUtils.d("isRegister result  = " + resp.toString());
                if (resp.getStatus() == 0) {
                    boolean register = resp.getData().isRegister();
                    startSendCode(register, account);
                } else {
                    ToastUtil.showToast(MsgLoginActivity.this, resp.getMsg(), 1500);
                }
            }
        });
    }

    /**
     * context holds the phone number passed from checkPhoneEnable.
     */
    private void startSendCode(boolean register, String context) {

        if (register) {// 手机号注册了
            if (TextUtils.isEmpty(context)) {
                return;
            }

            MsgReq msgReq = new MsgReq();
            msgReq.setPhoneNo(context);
            if ("retrievePassword".equals(type)) {
                msgReq.setBusinessType("retrievePassword");
            } else {
                msgReq.setBusinessType("login");
            }
            MsgBusiness.sendMessage(this,msgReq,handler);

            // The button stays disabled and greyed until the Handler gets the send result, which
            // blocks repeated code requests.
            btnVerify.setClickable(false);
            btnVerify.setBackgroundResource(R.drawable.bg_btn_disable);


        } else {// 手机号未注册
            // For an unregistered number the dialog is closed here, because no send result will
            // reach the Handler to close it.
            if(dialogLoadding != null) {
                dialogLoadding.closeDialog();
            }
            if ("retrievePassword".equals(type)) {
                ToastUtil.showToast(this, "该手机号未注册", 1500);
            } else {
                ToastUtil.showToast(this, "该手机号未注册，请先注册", 1500);
            }
        }

    }

    /**
     * Every message closes the dialog and restores the button, but only what 0 moves on to
     * verification.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dialogLoadding.closeDialog();
            btnVerify.setClickable(true);
            btnVerify.setBackgroundResource(R.drawable.bg_btn);
           if(msg.what==0){
               onSuccess();
           }
        }
    };


    public void onClick(View view) {
        // Taps that arrive too quickly after the previous one are dropped before any case runs.
        if (FastDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            // The account-login link returns by closing this screen.
            case R.id.tt_login_account:
                finish();
                break;

            case R.id.tt_register:
                startActivity(RegisterActivity.class);
                finish();
                break;
            case R.id.btn_verify:
                sendMsg();
                break;
            case R.id.img_clean:
                etPhone.setText("");
                break;

            default:
                break;
        }
    }
}
