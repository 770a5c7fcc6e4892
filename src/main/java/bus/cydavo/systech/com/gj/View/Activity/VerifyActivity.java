/*
 * Takes a phone number and a business type ("login", "register" or "retrievePassword") from the
 * intent, then handles SMS code entry. A one-second countdown on a background thread posts the
 * seconds left to the main-thread handler, which locks or re-enables the resend link. When
 * VerifyCode reports a full code, login sends it straight to LoginBusiness. The other types check
 * it with MsgVerifyBusiness and, on success, open PasswordActivity. Each network reply comes back
 * through its own Handler, which closes the loading dialog and acts only when msg.what is 0.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgVerifyReq;
import bus.cydavo.systech.com.gj.Model.Utils.GetDeviceIdUtil;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.LoginBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.MsgBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.MsgVerifyBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;
import bus.cydavo.systech.com.gj.View.Custom.VerifyCode;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VerifyActivity extends BaseAcitivty {

    private static String TAG = "VerifyActivity";

    /**
     * Non-private so VerifyActivity_ViewBinding can assign them.
     */
    VerifyCode vcCode;
    TextView ttHint, ttSend;

    /**
     * Seconds left before a resend is allowed. Both threads change it under the activity's lock;
     * the handler gets each value in msg.arg1.
     */
    private int interval = 60;
    /**
     * Both come from intent extras in init(), so either may be null there. businessType chooses
     * the branch in onTextComplete() and onClick().
     */
    private String businessType, tel = "";

    /**
     * Created lazily by countDown() and shut down in onDestroy(). It keeps running after the count
     * reaches zero, which lets a reset of interval restart the display.
     */
    private ScheduledExecutorService countRunnable = null;

    //对话框
    private DialogLoadding dialogLoadding;

    /**
     * Created while the activity is constructed on the main thread, so ticks posted from the
     * scheduler thread update ttSend on the UI thread. arg1 is the seconds left, and 0 re-enables
     * sending.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 > 0) {
                /**
                 * 不可点击状态
                 */
                ttSend.setClickable(false);
                ttSend.setTextColor(Color.parseColor("#848484"));
                ttSend.setText(msg.arg1 + "秒后重新发送");
            } else {
                /**
                 * 可点击状态
                 */
                ttSend.setClickable(true);
                ttSend.setTextColor(Color.parseColor("#3284DD"));
                ttSend.setText(getString(R.string.login_send_again));
            }
        }
    };

    /**
     * init() passes this handler to VerifyCode. Any message counts as "code complete"; its content
     * is not read.
     */
    Handler textHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logs.d(TAG, "输入完成  开始校验验证码");
            onTextComplete();
        }
    };

    /**
     * 登录结果处理
     */
    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog closes for every result, but only what == 0 opens MainActivity and closes
            // the other screens.
            dialogLoadding.closeDialog();

            if (msg.what == 0) {
                startActivity(MainActivity.class);
                finishAllButMain();
            }
        }
    };

    /**
     * 发送验证码的处理
     */
    Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The send request may answer after the screen is gone, so nothing is touched then.
            if (isDestroyed()) return;
            super.handleMessage(msg);
            dialogLoadding.closeDialog();
            if (msg.what == 0) {
                try {
                    synchronized (VerifyActivity.this) {
                        // Locked because CountRunnable reads and decrements interval on the
                        // scheduler thread. The scheduler is still running, so the next tick shows
                        // 60 again. countDown() creates a scheduler only when none exists.
                        interval = 60;
                    }
                    countDown();
                    vcCode.clearEditText();
                } catch (Exception e) {
                    Logs.d(TAG, "ClearEditText Exception " + e.toString());
                }
            }
        }
    };

    /**
     * 短信验证码校验结果
     */
    Handler verifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dialogLoadding.closeDialog();

            if (msg.what == 0) {
                onVerifySuccess();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        registerActivity(this);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
        if (countRunnable != null) {
            countRunnable.shutdown();
            countRunnable = null;
        }
    }

    private void init() {
        /**
         * 对话框初始化
         */
        if (dialogLoadding == null)
            dialogLoadding = new DialogLoadding(this);

        Intent intents = getIntent();
        tel = intents.getStringExtra("tel");
        businessType = intents.getStringExtra("businessType");
        Logs.d(TAG, "Tel:" + tel + "  businessType:" + businessType);

        // These early returns also skip countDown() and vcCode.setHandler(), so with a bad number
        // there is no countdown and finished input is never checked.
        if (StringUtil.isNullEmpty(tel)) {
            Logs.d(TAG, "手机号为空");
            return;
        }

        if (tel.length() != 11) {
            Logs.d(TAG, "手机号长度不为11");
            return;
        }

        // For example, 13812345678 gives "138" and "5678", and the hint shows 138****5678.
        String firstThree = tel.substring(0, 3);
        String lastFour = tel.substring(tel.length() - 4, tel.length());

        String hint = "我们已向<big>" + firstThree + "****" + lastFour + "</big>发送验证短信，" +
                "请查看短信并输入验证码";

        ttHint.setText(Html.fromHtml(hint));

        //开启倒计时显示
        countDown();
        //监听文字输入完成
        vcCode.setHandler(textHandler);
    }

    /**
     * 文字输入完成  进行处理  决定登录还是输入新密码
     */
    private void onTextComplete() {
        // Login submits the typed code as the login credential. The other types only verify the
        // code and then move on to setting a password.
        if ("login".equals(businessType)) {
            Logs.d(TAG, "输入完成   登录");
            login();
        } else {
            Logs.d(TAG, "输入完成   校验验证码");
            MsgVerifyReq verifyReq = new MsgVerifyReq();
            verifyReq.setPhoneNo(tel);
            verifyReq.setMessageCode(vcCode.getEditContent());
            Logs.d(TAG, "短信验证码内容:****");

            // Any businessType other than "register", including null, is verified as
            // "retrievePassword".
            if ("register".equals(businessType)) {
                verifyReq.setBusinessType("register");
            } else {
                verifyReq.setBusinessType("retrievePassword");
            }

            MsgVerifyBusiness.verifyMsg(this, verifyReq, verifyHandler);
            dialogLoadding.showDialog();
        }
    }

    /**
     * 校验成功 跳转到设置密码
     */
    private void onVerifySuccess() {
        Intent intent = new Intent(this, PasswordActivity.class);
        intent.putExtra("businessType", businessType);
        intent.putExtra("tel", tel);
        // Request code 1 is what onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    private void login() {
        // The request carries the phone, the typed code, the push registration id and the device
        // id.
        LoginBodyReq loginBodyReq = new LoginBodyReq(tel, vcCode.getEditContent(),
                "login", JPushInterface.getRegistrationID(VerifyActivity.this), GetDeviceIdUtil.getDeviceId(this), "");
        GsonUtil.instance().logJson(TAG, loginBodyReq);

        LoginBusiness.login(this, loginBodyReq, loginHandler);
    }

    private void sendMsg(String type) {
        MsgBusiness.sendMessage(this, new MsgReq(tel, type), msgHandler);
        dialogLoadding.showDialog();
        Logs.d(TAG, "send and interval = " + interval);
    }

    /**
     * The first tick runs at once and posts 60. Later ticks follow 1 s after the previous one
     * ends.
     */
    private void countDown() {
        if (countRunnable == null) {
            countRunnable = Executors.newSingleThreadScheduledExecutor();
            countRunnable.scheduleWithFixedDelay(new CountRunnable(),
                    0, 1, TimeUnit.SECONDS);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tt_send:
                // Here a null or unknown businessType sends a "register" message, while
                // onTextComplete() verifies such a type as "retrievePassword".
                if ("login".equals(businessType)) {
                    sendMsg("login");
                } else if ("retrievePassword".equals(businessType)) {
                    sendMsg("retrievePassword");
                } else {
                    sendMsg("register");
                }
                break;
        }
    }

    private class CountRunnable implements Runnable {

        @Override
        public void run() {
            synchronized (VerifyActivity.this) {
                // Trace: ticks post 60, 59, …, 0, and interval ends at -1. After that nothing is
                // posted, so there are 61 messages over about 60 s until msgHandler resets it.
                if (interval >= 0) {
                    handler.obtainMessage(0, interval, 0).sendToTarget();
                    interval--;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PasswordActivity returning 0 closes this screen as well. Any other result keeps it open.
        if (requestCode == 1 && resultCode == 0) {
            finish();
        }
    }
}
