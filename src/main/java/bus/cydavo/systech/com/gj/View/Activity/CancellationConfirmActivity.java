/*
 * Runs the account-cancellation confirmation screen: it shows the stored phone number, requests a
 * verification code for it, and sends a cancellation request once the entered code passes a local
 * check. Replies come back through two Handlers. One handles the code request and starts a
 * 60-second resend countdown on a background thread. The other handles the cancellation and moves
 * on to a success screen. A positive wallet balance first routes the user through a confirm dialog
 * before cancel runs.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CancellationReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Model.Utils.AmountUtil;
import bus.cydavo.systech.com.gj.Model.Utils.FastDoubleClickUtils;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.CancellationBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.MsgBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

public class CancellationConfirmActivity extends BaseAcitivty {


    TextView                etPhone;
    EditText                etCode;
    TextView                validationCode;
    private Dialog          dialog;
    private TextView        ttConfirm;
    private TextView        ttCancel;
    String                  pNVerifyResult;
    String                  cancellationVerifyResult;  /*注销信息验证结果*/
    Handler                 cancellationHandler;       /*注销handler*/
    /**
     * Created once in onCreate and shown while a code request is pending; the send handler closes
     * it on any reply.
     */
    private DialogLoadding dialogLoadding;
    /**
     * Countdown seconds before another code can be requested. It is reset on the UI thread and
     * counted down by the background countdown thread.
     */
    volatile int time =60;
    /**
     * Set in onDestroy and polled by the countdown thread, so that thread stops ticking and does
     * not touch views after the activity is gone; volatile because it is written and read on
     * different threads.
     */
    private volatile boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_confirm);
        ButterKnife.bind(this);
        registerActivity(this);
        etPhone.setText(InfoSP.getTel(this));
        initSendHandler();
        initCancellationHandler();
        if (dialogLoadding == null) {
            dialogLoadding = new DialogLoadding(this);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        unRegisterActivity(this);
    }

    private void showDia() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_logout);
            Window window = dialog.getWindow();
            TextView ttHint = window.findViewById(R.id.tt_hint);
            try {
                // The balance string from WalletSP is converted by AmountUtil.strChangeF2Y for
                // display; if that throws, the catch shows a message without the amount.
                ttHint.setText(  "你的余额账户还有"+AmountUtil.strChangeF2Y(WalletSP.getBalance(this))   +"元,是否注销");
            } catch (Exception e) {
                e.printStackTrace();
                ttHint.setText(  "你的账号余额大于零,是否注销" );
            }
            ttConfirm = window.findViewById(R.id.tt_confirm);
            ttCancel = window.findViewById(R.id.tt_cancel);
            ttConfirm.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                cancel();
            });
            ttCancel.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }
        dialog.dismiss();
        dialog.show();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_verify:
                // Rapid repeat taps return early so only one code request goes out; the button
                // stays unclickable until the send handler gets a reply.
                if (FastDoubleClickUtils.isFastDoubleClick()) return;
                MsgBusiness.sendMessage(this, new MsgReq(etPhone.getText().toString().trim(), "cancelAccount"), handler);
                validationCode.setClickable(false);
                dialogLoadding.showDialog();
                break;
            case R.id.btn_confirm:
                // The stored balance string is parsed as an int: a value such as "1" asks for
                // confirmation first, while "0" cancels straight away.
                if (Integer.parseInt(WalletSP.getBalance(this))>0){
                    showDia();
                }else {
                    cancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * FormatVerifyUtil returns the literal "正确" when phone and code pass, and any other returned
     * string is the message shown in a 1.5-second toast. Only a passing check sends the request,
     * whose reply goes to cancellationHandler.
     */
    private void cancel() {
        if ("正确".equals(cancellationVerifyResult = FormatVerifyUtil.identifyingCodeVerify(this, etPhone.getText().toString().trim(), etCode.getText().toString().trim()))){
            CancellationBusiness.cancel(this, new CancellationReq("cancelAccount", etPhone.getText().toString().trim(), etCode.getText().toString().trim()), cancellationHandler);
        }else {
            ToastUtil.showToast(this, cancellationVerifyResult, 1500);
        }
    }

    public void initSendHandler() {
        // Assigns the handler field inherited from the base activity, the same one passed to
        // MsgBusiness.sendMessage in onClick. Any reply re-enables the button and closes the
        // loading dialog; only what == 0 starts the countdown.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                validationCode.setClickable(true);
                if(dialogLoadding!=null)dialogLoadding.closeDialog();
                if(msg.what==0){
                    Toast.makeText(CancellationConfirmActivity.this,getString(R.string.login_send),Toast.LENGTH_SHORT).show();
                    time=60;
                    new Thread( new Runnable() {
                        @Override
                        public void run() {
                            while (time>0 && !destroyed){
                                // Captured before time is decremented, so the posted label shows
                                // this tick's value (60 on the first pass) even though the
                                // runnable runs later on the UI thread.
                                final int seconds = time;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        validationCode.setEnabled(false);
                                        validationCode.setTextColor(getResources().getColor(R.color.gray));
                                        validationCode.setText(getString(R.string.login_get_again)+"("+ seconds +")");
                                    }
                                });
                                time--;
                                // One tick per second: starting at 60, the loop posts 60 down to 1
                                // and exits after about 60 seconds, when time reaches 0.
                                SystemClock.sleep(1000);
                            }
                            if (destroyed) return;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    validationCode.setEnabled(true);
                                    validationCode.setText(getString(R.string.login_verify));
                                }
                            });
                        }
                    }).start();
                }
            }
        };
    }

    public void initCancellationHandler(){
        cancellationHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what == 0 is acted on: the success screen opens with a "cancellation" extra
                // and this activity finishes, so back does not return here.
                if(msg.what==0){
                    Intent intent = new Intent(CancellationConfirmActivity.this, OperationSuccessActivity.class);
                    intent.putExtra("cancellation","cancellation");
                    startActivity(intent);
                    finish();
                }
            }
        };
    }

}
