/*
 * Runs the card-opening flow, collecting a fee through Alipay or WeChat when the server asks for
 * one. btn_open sends an open request whose reply reaches openCardHandler: code 0 means the card
 * opened, and code 304 carries the fee and opens the payment dialog. The dialog's recharge button
 * sends a recharge request whose reply reaches handler, which passes the returned payment info to
 * payByAlipay or payByWeChat according to rechargeType. Alipay results return on mHandler from a
 * worker thread, and WeChat success is completed by wxPaySuccess. Both success paths set the open
 * state to "1" and start RechargeSuccessActivity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.AliPayResultInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.AlipayResult;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.AuthResult;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.PayResult;
import bus.cydavo.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.OpenQRCodeBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.RechargeBusiness;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class OpenCardActivity extends BaseAcitivty {
    @BindView(R.id.tip)
    TextView tip;

    private static final String TAG = "OpenCardActivity";
    /**
     * The fee is divided by 100 wherever it is shown, so 1000 appears as 10.0.
     */
    private int amount;

    //充值弹窗
    private Dialog payDia;
    private ImageView imgClose;
    private Window payWindow;
    private Button btnRecharge;
    private TextView textAmount;
    private CheckedTextView ctUnion, ctAlipay, ctWechat;
    /**
     * Filled from the WeChat payment info and passed on by wxPaySuccess; it stays empty on the
     * Alipay path.
     */
    private String out_trade_no = "";//商户订单号

    /**
     * "1" routes to Alipay and "2" to WeChat. It starts at "1", so Alipay is used unless the
     * WeChat row is tapped.
     */
    private String rechargeType = "1";  //微信还是支付宝

    /**
     * Message codes that mHandler switches on, for payment results and authorization results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private IWXAPI api;

    /**
     * Every reply to a recharge request first re-enables the button that diaBtnClick disabled,
     * whether or not the request succeeded, so the user can try again.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (btnRecharge != null) {
                    btnRecharge.setClickable(true);
                    btnRecharge.setBackgroundResource(R.drawable.bg_btn);
                }
            } catch (Exception e) {
                Logs.e(TAG, e.toString());
            }

            // On code 0 the payment info is read from the "appid" bundle key and dispatched by the
            // method chosen in the dialog; any other rechargeType value does nothing.
            if (msg.what == 0){
                Bundle data = msg.getData();
                String payInfo = data.getString("appid");  //支付信息
                if ("1".equals(rechargeType)){
                    payByAlipay(payInfo);

                }else if ("2".equals(rechargeType)){
                    // WeChat is called only when its package is installed; otherwise a toast asks
                    // the user to install it and no request is sent.
                    if (isWeixinAvilible(OpenCardActivity.this)){
                        payByWeChat(payInfo);
                    }else{
                        ToastUtil.showToast(OpenCardActivity.this, "请先安装微信", 3000);
                    }
                }
            }
        }
    };

    Handler openCardHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hides the loading shown by openClick for any reply; codes other than 0 and 304 end
            // here with no further action.
            hideLoading();
            if (msg.what == 0) {
                ToastUtil.showToast(OpenCardActivity.this, "开通成功", 2000);
                finish();
            } else if (304 == msg.what) {
                Bundle data = msg.getData();
                Logs.d(TAG, "开卡费用：" + data.getInt("amount"));
                // Example: a 304 reply with amount 500 replaces the intent value, so the dialog
                // shows ￥5.0.
                amount = data.getInt("amount");
                showPayDia();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_card);
        openCardActivity = this;
        init();
    }

    private void init() {
        // Without an "amount" extra the fee defaults to 1000, which the tip shows as 10.0.
        amount = getIntent().getIntExtra("amount", 1000);
        setTip();
    }

    private void setTip() {
        String tips = getString(R.string.open_tip);
        // The fee is turned into text before formatting, so the open_tip resource needs a string
        // placeholder; for example, 1234 becomes "12.34".
        String s = String.format(tips, String.valueOf((double) amount / 100));
        tip.setText(s);
    }

    private void showPayDia() {
        // The dialog and its child views are built once and reused; later calls only refresh the
        // amount and rebind the listeners.
        if (payDia == null) {
            payDia = new Dialog(this, R.style.MyDialog);
            payDia.setContentView(R.layout.dialog_pay_method);
            payDia.setCanceledOnTouchOutside(false);

            payWindow = payDia.getWindow();
            View view = payWindow.getDecorView();
            view.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = payWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0;
            // A full-width window with bottom gravity and no padding makes the dialog sit as a
            // sheet across the bottom of the screen.
            layoutParams.gravity = Gravity.BOTTOM;
            payWindow.setAttributes(layoutParams);
            payWindow.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);


            TextView textUsage = payWindow.findViewById(R.id.tt_usage);
            textUsage.setText("开通乘车卡");
            imgClose = payWindow.findViewById(R.id.img_close);
            btnRecharge = payWindow.findViewById(R.id.btn_dia_recharge);
            ctUnion = payWindow.findViewById(R.id.ct_union);
            ctAlipay = payWindow.findViewById(R.id.ct_alipay);
            ctWechat = payWindow.findViewById(R.id.ct_wechat);
            textAmount = payWindow.findViewById(R.id.text_dia_amount);
        }
        try {
            // (float) amount / 100.0 is computed as a double, so 1000 prints as ￥10.0; the
            // fallback text matches that default fee.
            textAmount.setText("￥" + (float) amount / 100.0);
        } catch (Exception e) {
            textAmount.setText("￥10");
        }

        diaBtnClick();
        // Dismissing before show lets a repeated 304 reply present the same dialog again.
        payDia.dismiss();
        payDia.show();
    }

    private void diaBtnClick() {
        imgClose.setOnClickListener((v) -> {
            payDia.dismiss();
        });

        btnRecharge.setOnClickListener((v) -> {
            // The button stays disabled until handler receives the recharge reply, so repeated
            // taps cannot send a second request in the meantime.
            btnRecharge.setClickable(false);
            btnRecharge.setBackgroundResource(R.drawable.bg_btn_disable);
            // The request's type is overwritten after construction, but the method chosen in the
            // dialog still decides, in handler, which payment path runs.
            RechargeReq rechargeReq = new RechargeReq(amount, rechargeType);
            rechargeReq.setRechargeType("4");//开卡充值
            RechargeBusiness.recharge(OpenCardActivity.this, rechargeReq, handler);
            if (payDia != null) {
                payDia.dismiss();
            }
        });

        // Choosing a method unchecks the others. ctUnion gets no listener here, so only Alipay
        // ("1") and WeChat ("2") can be selected.
        ctAlipay.setOnClickListener((v) -> {
            ctUnion.setChecked(false);
            ctAlipay.setChecked(true);
            ctWechat.setChecked(false);
            rechargeType = "1";
        });

        ctWechat.setOnClickListener((v) -> {
            ctUnion.setChecked(false);
            ctAlipay.setChecked(false);
            ctWechat.setChecked(true);
            rechargeType = "2";
        });
    }

    public void payByAlipay(final String payInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on its own thread and posts the
        // result map to mHandler on the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        // Any status other than "9000" shows a failure toast and stops; otherwise
                        // the JSON in the result field is parsed to reach the trade response.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        // 未支付（4000/5000等）时result为空，先按状态提示
                        if (!TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            ToastUtil.showToast(OpenCardActivity.this, "支付失败", 2000);
                            break;
                        }
                        Gson gson = new Gson();
                        Logs.d(TAG, "支付宝回调信息" + gson.toJson((Map<String, String>) msg.obj));
                        AlipayResult alipayResult = gson.fromJson(payResult.getResult(), AlipayResult.class);
                        Logs.d(TAG, "AlipayResult:" + gson.toJson(alipayResult));
                        AliPayResultInfo appResponse = alipayResult.getAlipay_trade_app_pay_response();
                        Logs.d(TAG, "AliPayResultInfo:" + gson.toJson(appResponse));
                        String resultStatus = payResult.getResultStatus();
                        Logs.d(TAG, "订单号：" +appResponse.getTrade_no());
                        Logs.d(TAG, "商家订单号："+appResponse.getOut_trade_no());
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Marks the card as opened before leaving, then passes the trade
                            // number, total, timestamp and chosen method to the success screen
                            // with type "1".
                            InfoSP.setOpenQRState(OpenCardActivity.this, "1");
                            Intent intent = new Intent(OpenCardActivity.this, RechargeSuccessActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("orderNum", appResponse.getTrade_no());
                            intent.putExtra("orderAmount", appResponse.getTotal_amount());
                            intent.putExtra("orderStatus", "成功");
                            intent.putExtra("orderTime", appResponse.getTimestamp());
                            intent.putExtra("payMethod", rechargeType);
                            intent.putExtra("title", "开通乘车卡");
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast(OpenCardActivity.this, "支付失败", 2000);
                        }
                    } catch (Exception e) {
                        // Any failure while reading the result, such as a missing result field,
                        // ends in a toast saying the payment result could not be read.
                        Logs.e(TAG, "case SDK_PAY_FLAG: " + e.toString());
                        e.printStackTrace();
                        ToastUtil.showToast(OpenCardActivity.this, "支付结果获取失败", 2000);
                    }
                }
                break;
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToast(OpenCardActivity.this, "授权成功", 2000);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast(OpenCardActivity.this, "授权失败", 2000);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //微信支付
    public void payByWeChat(String payInfo) {
        try {
            Logs.d(TAG, "payInfo:" + payInfo);
            Logs.d("msg", "payByWeChat");
            // The API object is created and registered on every call before the request is sent.
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");

            Gson gson = new Gson();
            // payInfo must be a JSON object. Its out_trade_no, package, partnerid, prepayid,
            // noncestr, timestamp and sign fields are copied into the PayReq, and a malformed
            // string ends in the catch with a failure toast.
            Map map = gson.fromJson(payInfo, Map.class);
            Logs.d(TAG, "map:" + gson.toJson(map));
            Logs.d(TAG, "out_trade_no:" + (String) map.get("out_trade_no"));
            //商户订单号
            out_trade_no = (String) map.get("out_trade_no");

            PayReq request = new PayReq();

            request.appId = "YOUR_WECHAT_APP_ID";
            request.packageValue = (String) map.get("package");
            // extData is carried with the request and returned in the SDK's payment response.
            request.extData = "openCard";
            request.partnerId = (String) map.get("partnerid");
            request.prepayId = (String) map.get("prepayid");
            request.nonceStr = (String) map.get("noncestr");
            request.timeStamp = (String) map.get("timestamp");
            request.sign = (String) map.get("sign");

            api.sendReq(request);

        } catch (Exception e) {
            Logs.e(TAG, "调用微信支付出错 " + e.toString());
            e.printStackTrace();
            ToastUtil.showToast(OpenCardActivity.this, "调用微信支付失败", 2000);
        }
    }

    public void wxPaySuccess() {
        // Mirrors the Alipay success path, but passes only type "2" and the merchant order number
        // saved by payByWeChat.
        InfoSP.setOpenQRState(OpenCardActivity.this, "1");
        Intent intent = new Intent(this, RechargeSuccessActivity.class);
        intent.putExtra("type",  "2");
        intent.putExtra("out_trade_no", out_trade_no);
        intent.putExtra("title", "开通乘车卡");
        startActivity(intent);
        finish();
    }

    private void openClick() {
        OpenQRCodeBusiness.openQRCode(this, new OpenQRCodeReq(), openCardHandler);
        // The loading indicator is shown after the request is dispatched and hidden by
        // openCardHandler on any reply.
        showLoading();
    }

    @OnClick({R.id.back, R.id.btn_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_open:
                openClick();
                break;
        }
    }

    /**
     * 判断微信是否安装
     * @param context
     * @return true 已安装   false 未安装
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Returns true as soon as any installed package is named com.tencent.mm; a null list
        // counts as not installed.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Assigned in onCreate; being static, it holds the most recently created instance so code
     * outside this class can reach it.
     */
    public static OpenCardActivity openCardActivity;


}
