/*
 * Shows the ride QR code screen. Each refresh runs a chain of checks (login-error dialog, login,
 * certification, frozen status, QR opened, balance) and either draws a QR bitmap from a locally
 * signed hex string or shows a dialog that leads to the activity needed. A single-thread scheduler
 * triggers a refresh every 30 s and posts it to refreshCodesHandler; a tap on the code starts a 15
 * s countdown during which both taps and scheduled refreshes are skipped. isAutoRun,
 * isCountingDown and cooldownSeconds are shared between the scheduler thread, the countdown's
 * background thread and the UI thread. When the stored use count or expiry runs out, a new key
 * pair is generated and requested, and the reply handler restarts the chain.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.RequestQRCodeReq;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.CodeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Model.Utils.AmountUtil;
import bus.cydavo.systech.com.gj.Model.Utils.CodeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.FastDoubleClickUtils;
import bus.cydavo.systech.com.gj.Model.Utils.HexUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.OpenQRCodeUtilEx;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.OpenQRCodeBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.RequestQRCodeBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.CertOneActivity;
import bus.cydavo.systech.com.gj.View.Activity.LoginActivity;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;
import bus.cydavo.systech.com.gj.View.Activity.OpenCardActivity;
import bus.cydavo.systech.com.gj.View.Activity.RideAssistanceActivity;
import bus.cydavo.systech.com.gj.View.Activity.RideRecordActivity;
import bus.cydavo.systech.com.gj.View.Activity.WalletActivity;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Views come from the inflated layout in onCreateView, and both reply handlers are created there,
 * so the check chain and dialogs assume onCreateView has already run.
 */
public class CodeFragment extends Fragment {

    private String TAG = "CodeFragment";
    /**
     * The three dialogs are built lazily on first use and then reused, so their texts and
     * listeners must be reset for each showing where they depend on state.
     */
    private Dialog loginDia;
    private Dialog certDia;
    private Dialog balanceDia;
    private View codeView;
    private int screenWidth;
    /**
     * Shared countdown value: CountdownTask decrements it on its background thread, and the UI
     * thread resets it to 15 when it reaches 0 and in onDestroy.
     */
    private int cooldownSeconds = 15;
    private int SECONDS = 30;
    private CountdownTask countdownTask;
    private DialogLoadding dialogLoadding;
    private Handler requestQRCodeHandler;
    private Handler openQRCodeHandler;
    private Window loginWindow;
    private TextView textLogin;
    private Window certWindow;
    private Window balanceWindow;
    private TextView textOpen;
    private TextView ttHint1;
    private TextView ttHint2;
    ImageView imgQRCode;
    ImageView imgBg;
    TextView txtRefreshCode;
    /**
     * Static, so the banner index is shared by every instance; it is advanced on the banner
     * executor thread and read on the handler's thread.
     */
    private static int CURRENT_PAGE = 0;
    /**
     * Seconds between banner switches, used as both the initial delay and the period.
     */
    private static int INTERVAL = 5;
    private static int[] imgs = new int[]{R.drawable.banner, R.drawable.banner2};
    private ScheduledExecutorService bannerExecutor;
    private ScheduledExecutorService refreshCodesExecutor;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * image changes run there and not on the executor thread.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // The message carries no data; the index set by ViewPageTask is read from the
                // static field.
                imgBg.setImageResource(imgs[CURRENT_PAGE]);
                Logs.d(TAG, "CURRENT_PAGE:" + CURRENT_PAGE);
            } catch (Exception e) {
                Logs.e(TAG, "在HandleMessage时发生错误,发生错误时图片下标：" + msg.what + "  错误信息:" + e.toString());
            }

        }
    };
    /**
     * RefreshCodesTask runs on the scheduler thread, so it only posts an empty message and the
     * check chain, which touches views and dialogs, runs here instead.
     */
    private Handler refreshCodesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logs.d(TAG, "handleMessage  准备展示二维码");
            checkLoginState();
        }
    };
    /**
     * Starts true and is cleared only by onHiddenChanged(false), so the countdown skips
     * setHighLight until the fragment has been shown that way.
     */
    private boolean isHide = true;
    /**
     * Set in onResume and cleared in onStop; RefreshCodesTask reads it to stop posting refreshes
     * once the fragment is stopped.
     */
    private boolean isAutoRun = true;
    private boolean isCountingDown = false;


    /**
     * Must run before createCode sends a request, which onCreateView ensures; only what == 0
     * counts as success, and any other reply just closes the loading dialog.
     */
    public void initRequestQRCodeHandler() {
        requestQRCodeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Closes the loading dialog that createCode opened, whatever the outcome of the
                // request.
                if (dialogLoadding != null) {
                    dialogLoadding.closeDialog();
                }
                if (msg.what == 0) {
                    Logs.d(TAG, "请求二维码成功");
                    // Reruns the whole chain from the login check so the fresh count and expiry
                    // are used to draw a code.
                    checkLoginState();
                }
            }
        };
    }


    /**
     * The null check makes repeated onResume calls harmless; onStop shuts the executor down and
     * nulls it, so the next resume creates a new one. With delay 0 a refresh runs at once, then 30
     * s after each run ends.
     */
    private void automaticRefresh() {
        if (refreshCodesExecutor == null) {
            refreshCodesExecutor = Executors.newSingleThreadScheduledExecutor();
            refreshCodesExecutor.scheduleWithFixedDelay(new RefreshCodesTask(), 0, 30, TimeUnit.SECONDS);
        }
    }

    /**
     * 手动刷新
     */
    private void manualRefresh() {
        // An AsyncTask can be executed only once, so a second executeOnExecutor() throws and lands
        // in the catch. Setting isCountingDown first is what restarts the countdown in the task
        // that is already looping. Moving the flag after the call would stop later manual
        // refreshes from ever counting again.
        if (null == countdownTask) {
            countdownTask = new CountdownTask();
            isCountingDown = true;
        }
        try {
            if (!isCountingDown) {
                isCountingDown = true;
            }
            // Its own pool thread, as the task loops and would hold the shared serial executor.
            countdownTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            Logs.e(TAG, "manualRefresh " + e.toString());
        }
    }


    /**
     * The loading dialog is created only once per fragment instance, while both handlers are
     * replaced each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        codeView = inflater.inflate(R.layout.fragment_code, container, false);
        ButterKnife.bind(this, codeView);
        if (dialogLoadding == null) {
            dialogLoadding = new DialogLoadding(codeView.getContext());
        }
        initOpenQRCodeHandler();
        initRequestQRCodeHandler();
        return codeView;
    }


    /**
     * Show and hide between fragments do not drive onResume and onStop, so this calls them
     * directly to start and stop the refresh scheduler.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Logs.d(TAG, "onHiddenChanged 执行");
            onResume();
            isHide = false;
        } else {
            isHide = true;
            onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume when its activity resumes; returning here
        // keeps the scheduler from running behind another tab.
        if (isHidden()) {
            return;
        } else {
            Logs.d(TAG, "onResume");
            // While a login-error dialog is up, neither the balance text nor the refresh scheduler
            // is started.
            if (LoginErrService.getDiaStatus()) {
                Logs.e(TAG, ".........登录异常.......");
                return;
            }
            try {
                txtRefreshCode.setText("支付余额(" + (AmountUtil.changeF2Y(WalletSP.getBalance(codeView.getContext()))) + "元)");
                txtRefreshCode.setTextColor(Color.parseColor("#D9000000"));
                // A balance of zero or below clears the code; a value that fails to parse throws
                // into the catch, and the refresh below still starts.
                if (Double.valueOf(AmountUtil.changeF2Y(WalletSP.getBalance(codeView.getContext()))) <= 0) {
                    imgQRCode.setImageResource(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logs.e(TAG, "发生错误...");
            }

            // Set before automaticRefresh so its first run, with zero delay, is not skipped by
            // RefreshCodesTask.
            isAutoRun = true;
            SECONDS = 30;
            automaticRefresh();
        }


    }


    /**
     * shutdown lets a running task finish but schedules no more; clearing isAutoRun first also
     * stops a run that is already in progress from posting a refresh.
     */
    @Override
    public void onStop() {
        super.onStop();
        isAutoRun = false;
        if (bannerExecutor != null) {
            bannerExecutor.shutdown();
            bannerExecutor = null;
        }
        if (refreshCodesExecutor != null) {
            refreshCodesExecutor.shutdown();
            refreshCodesExecutor = null;
            Logs.d(TAG, "refreshCodesExecutor.shutdown()");
        }

    }

    /**
     * Resets the countdown and the manual flag so a new view starts from 15 s, and ends the
     * countdown task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cooldownSeconds = 15;
        isCountingDown = false;
        if (countdownTask != null) {
            countdownTask.cancel(false);
        }

    }

    /**
     * 轮播图
     */
    private void playPic() {
        //通过定时器来实现轮播
        if (bannerExecutor == null) {
            // Created only when absent; onStop shuts it down and nulls it so a later call can
            // start a new one.
            bannerExecutor = Executors.newSingleThreadScheduledExecutor();
            //每隔5秒执行任务
            bannerExecutor.scheduleWithFixedDelay(new ViewPageTask(), INTERVAL, INTERVAL, TimeUnit.SECONDS);
        }
    }


    //更换图片任务
    private class ViewPageTask implements Runnable {
        @Override
        public void run() {
            // Cycles through the images; with two images, page 1 gives (1 + 1) % 2 = 0.
            CURRENT_PAGE = (CURRENT_PAGE + 1) % imgs.length;
            uiHandler.sendEmptyMessage(0);
            Logs.d(TAG, "切换图片");
        }
    }

    private class RefreshCodesTask implements Runnable {
        @Override
        public void run() {
            // A tick that falls inside the 15 s countdown is skipped, not made up, so the next
            // automatic code can come up to 30 s later.
            if (isAutoRun && (!isCountingDown)) {
                Logs.d(TAG, "isAutoRun&&!isCountingDown 自动刷新开启且手动刷新关闭");
                refreshCodesHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Entry of the chain login → checkCertStatus → checkUserStatus → checkOpenStatus →
     * checkBalance → createCode; each failed step clears the image and shows its dialog.
     */
    private void checkLoginState() {
        if (LoginErrService.getDiaStatus()) {
            Logs.e(TAG, "=====登录异常=====");
            return;
        }
        if (InfoSP.getLoginState(codeView.getContext())) {
            Logs.d(TAG, "已登录");
            checkCertStatus();
        } else {
            Logs.d(TAG, "未登录");
            imgQRCode.setImageResource(0);
            showDialogUnLogin();
        }
    }

    /**
     * Draws the QR code from a signed hex string: hex is decoded to bytes, then turned into a
     * string the QR encoder takes, and one stored use is consumed.
     */
    private void checkCertState(String result) {
        Logs.d(TAG, "原始数据" + result);
        byte[] bytes = HexUtil.hexDecode(result);
        String qrcodeStr = null;
        try {
            // ISO-8859-1 maps each byte 0–255 to exactly one char, so the binary payload reaches
            // the encoder byte for byte.
            qrcodeStr = new String(bytes, "iso-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logs.d(TAG, "qrcodeStr:" + qrcodeStr);
        Logs.d(TAG, "qrcodeStr:" + Arrays.toString(bytes));
        WindowManager wm = (WindowManager) codeView.getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Leaves 150 px of margin; on a display 1080 px wide the square code is 930 px.
        screenWidth = width - 30 - 120;
        Logs.d(TAG, "ScreenWidth:" + screenWidth);
        Bitmap QRBitMap = null;
        try {
            QRBitMap = CodeUtil.createQRImage(qrcodeStr, screenWidth, screenWidth, null, true);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        // One retry with the same arguments; an exception here is not caught in this method and
        // goes to the catch in createCode.
        if (QRBitMap == null) {
            QRBitMap = CodeUtil.createQRImage(qrcodeStr, screenWidth, screenWidth, null, true);
        }
        imgQRCode.setImageBitmap(QRBitMap);
        // Each drawn code uses up one of the count stored for the current phone number; at 0,
        // createCode requests new keys instead.
        CodeSP.setAvailableNum(codeView.getContext(), InfoSP.getTel(codeView.getContext()), CodeSP.getAvailableNum(codeView.getContext(), InfoSP.getTel(codeView.getContext())) - 1);
        // Makes the code tappable again so a manual refresh can start.
        imgQRCode.setClickable(true);
        try {
            MainActivity.mainActivity.setHighLight();
        } catch (Exception e) {
            Logs.e(TAG, "在设置高亮时出错");
        }
    }

    /**
     * 时间检查
     */
    private boolean checkTime() {
        // A stored expiry that is null or not numeric makes Long.valueOf throw; createCode does
        // not catch this, so checkBalance's catch ends the refresh without a code or a key
        // request.
        String expiresTime = TimeUtil.stampToDate(Long.valueOf(CodeSP.getExpireTime(codeView.getContext(), InfoSP.getTel(codeView.getContext()))).longValue());
        // Only result 3 from timeCompare counts as still valid; every other result leads to a new
        // key request.
        switch (TimeUtil.timeCompare(TimeUtil.getCurrentTimeString(), expiresTime)) {
            case 3:
                return true;
        }
        return false;
    }

    /**
     * 检查实名状态是否完成
     */
    private void checkCertStatus() {
        // Certification is stored per phone number, while login state is global.
        if (InfoSP.getCertState(codeView.getContext(), InfoSP.getTel(codeView.getContext()))) {
            Logs.d(TAG, "已实名");
            checkUserStatus();
        } else {
            Logs.d(TAG, "未实名");
            imgQRCode.setImageResource(0);
            showDialogUnCert(0);
        }
    }

    /**
     * 检查用户是否被冻结
     */
    private void checkUserStatus() {
        // Only "2" counts as frozen.
        if ("2".equals(InfoSP.getUserStatus(codeView.getContext()))) {
            Logs.d(TAG, "已冻结");
            imgQRCode.setImageResource(0);
            showDialogUnCert(2);
        } else {
            Logs.d(TAG, "未冻结");
            // The old code is cleared even when not frozen, so nothing is shown until a new code
            // is drawn or a dialog appears.
            imgQRCode.setImageResource(0);
            checkOpenStatus();
        }
    }

    /**
     * 检查账户余额是否不足
     */
    private void checkBalance() {
        try {
            if (Double.valueOf(AmountUtil.changeF2Y(WalletSP.getBalance(codeView.getContext()))) > 0) {
                createCode();
            } else {
                imgQRCode.setImageResource(0);
                showBalanceDia();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkOpenStatus() {
        String status = InfoSP.getOpenQRState(codeView.getContext());
        // Only "1" passes; any other value, null included, shows the dialog in mode 1.
        if ("1".equals(status)) {
            checkBalance();
        } else {

            Logs.d(TAG, "未开通");
            imgQRCode.setImageResource(0);
            showDialogUnCert(1);
        }
    }

    /**
     * 创建二维码
     */
    private void createCode() {
        Logs.d(TAG, "已开通");
        // Count and expiry are both read for the phone number of the logged-in user.
        int num = CodeSP.getAvailableNum(codeView.getContext(), InfoSP.getTel(codeView.getContext()));
        Logs.d(TAG, "剩余有效次数：" + String.valueOf(num));
        // Both a positive count and an unexpired key are needed; with num 0, checkTime is never
        // evaluated.
        if (num > 0 && checkTime()) {
            Logs.d(TAG, "产码次数大于0  在有效期内");
            try {
                checkCertState(OpenQRCodeUtilEx.qrSign(codeView.getContext()));
            } catch (Exception e) {
                e.printStackTrace();
                Logs.e(TAG, " checkCertState 错误 " + e.toString());
            }
        } else {
            Logs.d(TAG, "产码次数不足或已过有效期  重新获取证书");
            // Runs before the public key is read from CodeSP for the request below.
            OpenQRCodeUtilEx.generatePublicPrivateKeyPairs(codeView.getContext());
            RequestQRCodeReq req = new RequestQRCodeReq(CodeSP.getPublicKey(codeView.getContext(), InfoSP.getTel(codeView.getContext())));
            RequestQRCodeBusiness.requestQRCode(codeView.getContext(), req, requestQRCodeHandler);
            // Closed by requestQRCodeHandler when any reply arrives.
            dialogLoadding.showDialog();
        }
    }


    /**
     * 显示dialog
     */
    private void showDialogUnLogin() {
        if (null == loginDia) {
            loginDia = new Dialog(codeView.getContext(), R.style.edit_AlertDialog_style);
            loginDia.setContentView(R.layout.dialog_ride_unlogin);
            loginDia.setCanceledOnTouchOutside(true);
            loginWindow = loginDia.getWindow();
            textLogin = loginWindow.findViewById(R.id.text_open);
        }
        // Rebound on each call; Back dismisses and switches MainActivity to fragment 0, and
        // returning false leaves the key to the dialog's default handling as well.
        loginDia.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (loginDia != null) {
                        loginDia.dismiss();
                    }
                    MainActivity.mainActivity.showFragment(0);
                }
                return false;
            }
        });
        // textLogin is assigned only when the dialog is built, so this call must stay after that
        // block.
        loginClick();
        loginDia.dismiss();
        loginDia.show();
    }

    /**
     * One dialog serves three modes: 0 not certified, 1 QR not opened, 2 frozen. Any other value
     * keeps the previous texts and sets a click action that does nothing.
     */
    private void showDialogUnCert(int state) {
        if (null == certDia) {
            certDia = new Dialog(codeView.getContext(), R.style.edit_AlertDialog_style);
            certDia.setContentView(R.layout.dialog_ride_uncert);
            certDia.setCanceledOnTouchOutside(true);
            certWindow = certDia.getWindow();
            textOpen = certWindow.findViewById(R.id.text_open);
            ttHint1 = certWindow.findViewById(R.id.text_jianjie);
            ttHint2 = certWindow.findViewById(R.id.text_welcome);
        }

        if (state == 0) {
            textOpen.setText("去实名");
            ttHint1.setText("未实名认证");
            ttHint2.setText("欢迎您开通星河巴士乘车二维码");
        } else if (1 == state) {
            ttHint1.setText("未开通二维码账号");
            ttHint2.setText("欢迎您开通星河巴士乘车二维码");
            textOpen.setText("去开通二维码");
        } else if (2 == state) {
            ttHint1.setText("提示");
            ttHint2.setText("您的账号已冻结");
            textOpen.setText("确定");
        }
        certDia.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (certDia != null) {
                        certDia.dismiss();
                        Logs.d(TAG, "certDia.dismiss()");
                    }
                }
                return false;
            }
        });

        // The listener is rebound on every call so a tap acts on the current mode, not on the mode
        // the dialog was built with.
        openClick(state);
        certDia.show();
        Logs.d(TAG, "certDia.show()");


    }

    private void showBalanceDia() {
        if (null == balanceDia) {
            balanceDia = new Dialog(codeView.getContext(), R.style.edit_AlertDialog_style);
            balanceDia.setContentView(R.layout.dialog_logout);
            balanceWindow = balanceDia.getWindow();
            TextView ttCancel = balanceWindow.findViewById(R.id.tt_cancel);
            TextView ttConfirm = balanceWindow.findViewById(R.id.tt_confirm);
            TextView ttHint = balanceWindow.findViewById(R.id.tt_hint);
            ttHint.setText("账户余额不足，请前往充值");
            // These listeners do not depend on state, so they are set only once, when the dialog
            // is built.
            ttCancel.setOnClickListener((v) -> {
                balanceDia.dismiss();
            });
            ttConfirm.setOnClickListener((v) -> {
                startActivity(new Intent(codeView.getContext(), WalletActivity.class));
                balanceDia.dismiss();
            });
        }
        balanceDia.dismiss();
        balanceDia.show();
    }

    private void loginClick() {
        textLogin.setOnClickListener(view -> {
            startActivity(new Intent(codeView.getContext(), LoginActivity.class));
            if (loginDia != null) {
                loginDia.dismiss();
            }
        });
    }

    private void openClick(int state) {

        // The lambda captures state, which is why openClick is called again for each showing.
        textOpen.setOnClickListener(view -> {
            if (state == 0) {
                // 如果是0，去实名
                startActivity(new Intent(codeView.getContext(), CertOneActivity.class));
                if (certDia != null) {
                    certDia.dismiss();
                }
            } else if (1 == state) {
                // 如果是1，开通二维码
                OpenQRCodeReq req = new OpenQRCodeReq();
                // The reply arrives on openQRCodeHandler, which reruns the chain on success or
                // opens the card fee screen.
                OpenQRCodeBusiness.openQRCode(codeView.getContext(), req, openQRCodeHandler);
                if (certDia != null) {
                    certDia.dismiss();
                }
            } else if (2 == state) {
                // 2 冻结
                if (certDia != null) {
                    certDia.dismiss();
                }
            }
        });
    }


    @OnClick({R.id.img_qrCode, R.id.rl_wallet, R.id.rl_ride_record, R.id.rl_assistance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_qrCode:
                // Drops taps that come too quickly after the last one.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Only "0" counts as not opened here, unlike checkOpenStatus, which accepts only
                // "1".
                if ("0".equals(InfoSP.getOpenQRState(codeView.getContext()))) {
                    showDialogUnCert(1);
                } else {
                    // Taps during the countdown do nothing.
                    if (!isCountingDown) {
                        // Runs the chain, which may already draw a new code; a positive balance
                        // then starts the 15 s cooldown, and a parse failure is only logged.
                        checkCertStatus();
                        try {
                            if (Double.valueOf(AmountUtil.changeF2Y(WalletSP.getBalance(codeView.getContext()))) > 0) {
                                manualRefresh();
                            } else {
                                showBalanceDia();
                            }
                        } catch (Exception e) {
                            Logs.e(TAG, e.toString());
                        }

                    }
                }
                break;
            case R.id.rl_wallet:
                if (InfoSP.getLoginState(codeView.getContext())) {
                    // Wallet needs login and certification, ride records need only login, and
                    // assistance needs neither.
                    if (InfoSP.getCertState(codeView.getContext(), InfoSP.getTel(codeView.getContext()))) {
                        Intent intent = new Intent(codeView.getContext(), WalletActivity.class);
                        codeView.getContext().startActivity(intent);
                    } else {
                        showDialogUnCert(0);
                    }
                } else {
                    showDialogUnLogin();
                }
                break;
            case R.id.rl_ride_record:
                if (InfoSP.getLoginState(codeView.getContext())) {
                    startActivity(new Intent(codeView.getContext(), RideRecordActivity.class));
                } else {
                    showDialogUnLogin();
                }

                break;
            case R.id.rl_assistance:
                startActivity(new Intent(codeView.getContext(), RideAssistanceActivity.class));
                break;
        }
    }

    /**
     * Loops until onDestroy cancels it, ticking once a second, and only counts down while
     * isCountingDown is set. From cooldownSeconds = 15 it publishes 14, 13 … 0 over about 15 s;
     * being cancelled, it never reaches onPostExecute.
     */
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Ends only by cancellation; onDestroy cancels with false, so a running sleep is not
            // interrupted and the loop exits within about a second.
            while (!isCancelled()) {
                if (isCountingDown) {
                    // Floors the counter at 0, so extra ticks before the UI thread clears
                    // isCountingDown keep publishing 0 instead of going negative.
                    if (cooldownSeconds > 0) {
                        cooldownSeconds--;
                    }
                    publishProgress(Integer.valueOf(cooldownSeconds));
                }
                // The sleep also runs when idle, so after a tap the first tick can take up to 1 s.
                SystemClock.sleep(1000);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            try {
                // At 14 through 1 the code stays locked and the text shows the seconds left; the
                // first update that sees 0 unlocks it.
                if (cooldownSeconds > 0) {
                    imgQRCode.setClickable(false);
                    txtRefreshCode.setVisibility(View.VISIBLE);
                    txtRefreshCode.setEnabled(false);

                    txtRefreshCode.setText("(" + cooldownSeconds + "s) 后可刷新");
                    txtRefreshCode.setTextColor(Color.parseColor("#FFFB546A"));

                    try {
                        if (!isHide) {
                            MainActivity.mainActivity.setHighLight();
                        }

                    } catch (Exception e) {
                        Logs.e(TAG, "在设置高亮时出错");
                    }
                } else {
                    imgQRCode.setClickable(true);
                    // Resets to 15 for the next tap; clearing isCountingDown stops the ticks and
                    // lets RefreshCodesTask post refreshes again.
                    cooldownSeconds = 15;
                    SECONDS = 30;
                    txtRefreshCode.setEnabled(true);
                    txtRefreshCode.setText("支付余额(" + (AmountUtil.changeF2Y(WalletSP.getBalance(codeView.getContext()))) + "元)");
                    txtRefreshCode.setTextColor(Color.parseColor("#D9000000"));
                    isCountingDown = false;
                }

            } catch (Exception e) {
                Logs.e(TAG, "onProgressUpdate 错误：" + e.toString());
            }

        }
    }

    /**
     * what 0 means the QR account was opened: the dialog closes and the chain reruns from
     * certification. what 304 carries an int "amount" in its bundle, which is passed on to
     * OpenCardActivity under the same key; other codes are ignored.
     */
    public void initOpenQRCodeHandler() {
        openQRCodeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    if (certDia != null) {
                        certDia.dismiss();
                    }
                    checkCertStatus();
                } else if (304 == msg.what) {
                    Bundle data = msg.getData();
                    Logs.d(TAG, "开卡费用：" + data.getInt("amount"));
                    Intent it = new Intent(codeView.getContext(), OpenCardActivity.class);
                    it.putExtra("amount", data.getInt("amount"));
                    codeView.getContext().startActivity(it);
                }
            }
        };
    }


}
