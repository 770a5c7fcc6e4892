/*
 * Lets the user pick a top-up amount, checks it against input and wallet limits, asks for a
 * payment method in a bottom dialog, then requests an order and hands it to the Alipay or WeChat
 * SDK. Clicks flow through onClick into setAmount, which records currentSelected, and then through
 * getAmount and isLimited before showPayDia opens. The dialog's confirm button calls
 * RechargeBusiness.recharge with handler as callback, and handler uses rechargeType to pass the
 * returned order string to payByAlipay or payByWeChat. Alipay results come back from a worker
 * thread through mHandler, which opens RechargeSuccessActivity on success, while the WeChat path
 * stores out_trade_no for wxPaySuccess.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.AliPayResultInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.AlipayResult;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.AuthResult;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.PayResult;
import bus.cydavo.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Model.Utils.AmountUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.RechargeBusiness;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseAcitivty {
    private static String TAG = "RechargeActivity";
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Assigned to the newest instance in onCreate.
     */
    public static RechargeActivity rechargeActivity;//获取Actitivty
    @BindView(R.id.text_ten)
    TextView textTen;
    @BindView(R.id.text_twenty)
    TextView textTwenty;
    @BindView(R.id.text_fifty)
    TextView textFifty;
    @BindView(R.id.text_one_hundred)
    TextView textOneHundred;
    @BindView(R.id.text_two_hundred)
    TextView textTwoHundred;
    @BindView(R.id.et_amount)
    EditText etAmount;
    /**
     * Selectable amount views in index order: indexes 0-4 are the preset texts matching the money
     * entries and index 5 is the custom etAmount field; setAmount relies on the EditText being the
     * last entry.
     */
    private List<View> views = new ArrayList<>();
    private Window payWindow;
    private ImageView imgClose;
    private TextView textAmount;
    private Button btnRecharge;
    private CheckedTextView ctUnion;
    private CheckedTextView ctAlipay;
    private CheckedTextView ctWechat;

    private Dialog payDia;
    private IWXAPI api;//微信支付API
    //金额列表
    private static int[] money = {20, 30, 50, 100, 200};
    //当前选择按钮
    private int currentSelected = 0;
    /**
     * Same unit as the money entries; getAmount overwrites it before each dialog, the dialog
     * displays it, and the confirm button multiplies it by 100 for the request.
     */
    private int amount = 20;
    //充值方式:"0"-银联支持，"1"-支付宝 "2"-微信支付
    private String rechargeType = "1";
    //微信订单
    private String out_trade_no = "";


    //充值请求回调，恢复充值按钮并发起支付
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Re-enables the confirm button that its click listener disabled, for every
                // message whether the request succeeded or not, so a failed request still lets the
                // user retry; the null check covers the case where the dialog was never built.
                if (null != btnRecharge) {
                    btnRecharge.setClickable(true);
                    btnRecharge.setBackgroundResource(R.drawable.bg_btn);
                }
            } catch (Exception e) {
                Logs.e(TAG, e.toString());
            }
            // what 0 is the success case: the bundle's appid value is the order string, passed
            // unchanged to the SDK path chosen by rechargeType; any other what value only
            // re-enables the button.
            if (msg.what == 0) {
                String appid = msg.getData().getString("appid");
                //支付宝
                if ("1".equals(rechargeType)) {
                    payByAlipay(appid);
                }
                //微信
                else if ("2".equals(rechargeType)) {
                    // The WeChat SDK is only called when the WeChat package is installed;
                    // otherwise the toast is the only effect.
                    if (isWeixinAvilible(RechargeActivity.this)) {
                        payByWeChat(appid);
                    } else {
                        ToastUtil.showToast(RechargeActivity.this, "请先安装微信", 3000);
                    }
                }
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    public void payByAlipay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 returns only after the user leaves the Alipay flow, which is why this runs
                // on its own thread; the result map is posted to mHandler with SDK_PAY_FLAG so the
                // toasts and activity start happen on the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付回调
     */
    @SuppressWarnings("unused")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            // Every failure inside the SDK_PAY_FLAG branch is caught, logged and reported with a
            // toast.
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    try {
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        // 未支付（4000/5000等）时result为空，先按状态提示
                        if (!TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            ToastUtil.showToast(RechargeActivity.this, "支付失败", 2000);
                            break;
                        }
                        Gson gson = new Gson();
                        Logs.d(TAG, "支付宝回调信息" + gson.toJson((Map<String, String>) msg.obj));
                        // The result string is JSON whose alipay_trade_app_pay_response object
                        // supplies the trade number, total and timestamp for the success screen;
                        // if the string or that object is missing, the calls below throw and the
                        // catch shows the result-failure toast.
                        AlipayResult pay = gson.fromJson(payResult.getResult(), AlipayResult.class);
                        Logs.d(TAG, "AlipayResult:" + gson.toJson(pay));
                        AliPayResultInfo alipay_trade_app_pay_response = pay.getAlipay_trade_app_pay_response();
                        Logs.d(TAG, "AliPayResultInfo:" + gson.toJson(alipay_trade_app_pay_response));
                        String resultInfo = payResult.getResultStatus();
                        // 订单号
                        Logs.d(TAG, "订单号：" + alipay_trade_app_pay_response.getTrade_no());
                        Logs.d(TAG, "商家订单号：" + alipay_trade_app_pay_response.getOut_trade_no());
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultInfo, "9000")) {
                            // On success, opens RechargeSuccessActivity with type 1 and the Alipay
                            // order details, then finishes this screen so Back does not return to
                            // the payment form.
                            Intent intent = new Intent(RechargeActivity.this, RechargeSuccessActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("orderNum", alipay_trade_app_pay_response.getTrade_no());//支付宝订单号
                            intent.putExtra("orderAmount", alipay_trade_app_pay_response.getTotal_amount());//订单金额（元）
                            intent.putExtra("orderStatus", "成功");//订单状态
                            intent.putExtra("orderTime", alipay_trade_app_pay_response.getTimestamp());//订单时间
                            intent.putExtra("payMethod", rechargeType);//支付方式
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast(RechargeActivity.this, "支付失败", 2000);
                        }
                    } catch (Exception e) {
                        Logs.e(TAG, "case SDK_PAY_FLAG: " + e.toString());
                        e.printStackTrace();
                        ToastUtil.showToast(RechargeActivity.this, "支付结果获取失败", 2000);
                    }
                    break;
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(),
                            "200")) {
                        ToastUtil.showToast(RechargeActivity.this, "授权成功", 2000);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast(RechargeActivity.this, "授权失败", 2000);
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };


    /**
     * 微信支付
     */
    public void payByWeChat(String orderInfo) {

        try {
            Logs.d(TAG, "payInfo:" + orderInfo);
            Logs.d("msg", "payByWeChat");
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            Gson gson = new Gson();
            // orderInfo must be a JSON object, and each PayReq field is copied from the key named
            // after it, so a missing key leaves that field null; bad JSON or any SDK error lands
            // in the catch, which logs the error and shows a toast.
            Map<String, String> map = gson.fromJson(orderInfo, Map.class);
            Logs.d(TAG, "map:" + gson.toJson(map));
            Logs.d(TAG, "out_trade_no:" + map.get("out_trade_no"));
            // Saved before the request is sent so wxPaySuccess can pass it on later; if parsing
            // fails first, the previous value stays.
            out_trade_no = map.get("out_trade_no");
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.packageValue = map.get("package");
            request.partnerId = map.get("partnerid");
            request.prepayId = map.get("prepayid");
            request.nonceStr = map.get("noncestr");
            request.timeStamp = map.get("timestamp");
            request.sign = map.get("sign");
            api.sendReq(request);
        } catch (Exception e) {
            Logs.e(TAG, "调用微信支付出错 " + e.toString());
            e.printStackTrace();
            ToastUtil.showToast(RechargeActivity.this, "调用微信支付失败", 2000);
        }
    }

    /**
     * 微信支付回调后调用
     */
    public void wxPaySuccess() {
        // Uses the out_trade_no stored by payByWeChat, so if it is called before any WeChat
        // payment it passes the empty initial value; type 2 matches the WeChat rechargeType.
        Intent intent = new Intent(RechargeActivity.this, RechargeSuccessActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("out_trade_no", out_trade_no);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding must come before init, which reads the bound views; registerActivity here pairs
        // with unRegisterActivity in onDestroy.
        ButterKnife.bind(this);
        rechargeActivity = this;
        registerActivity(this);
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init() {

        // Insertion order sets the indexes that setAmount, getAmount and onClick share: the five
        // presets first, then the EditText at index 5.
        views.add(textTen);
        views.add(textTwenty);
        views.add(textFifty);
        views.add(textOneHundred);
        views.add(textTwoHundred);
        views.add(etAmount);

        //默认选择
        setAmount(0);

        //自定义金额点击事件
        etAmount.setOnFocusChangeListener((v, hasFocus) -> {
            // Focusing the field selects index 5 as a click does, so typed amounts count even
            // without a click; losing focus changes nothing.
            if (hasFocus) {
                setAmount(5);
            }
        });

    }

    @OnClick({R.id.back, R.id.text_ten, R.id.text_twenty, R.id.text_fifty, R.id.text_one_hundred, R.id.text_two_hundred, R.id.et_amount, R.id.btn_recharge})
    public void onClick(View view) {
        // Preset ids map to indexes 0-4 and the amount field to 5. The recharge button opens the
        // dialog only if getAmount accepts the amount and isLimited finds room in the wallet, and
        // each of them shows its own toast when it refuses.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_ten:
                setAmount(0);
                break;
            case R.id.text_twenty:
                setAmount(1);
                break;
            case R.id.text_fifty:
                setAmount(2);
                break;
            case R.id.text_one_hundred:
                setAmount(3);
                break;
            case R.id.text_two_hundred:
                setAmount(4);
                break;
            case R.id.et_amount:
                setAmount(5);
                break;
            case R.id.btn_recharge://充值按钮
                if (getAmount()) {
                    if (isLimited()) {
                        showPayDia();
                    }
                }
                break;
        }
    }

    /**
     * 支付方式选择弹窗
     */
    private void showPayDia() {

        // The dialog and its views are built once and reused; later calls only refresh the amount
        // text and the listeners.
        if (payDia == null) {
            payDia = new Dialog(this, R.style.MyDialog);
            payDia.setContentView(R.layout.dialog_pay_method);
            payDia.setCanceledOnTouchOutside(false);

            //获取Dialog的Window
            payWindow = payDia.getWindow();
            //去掉Dialog默认的padding
            payWindow.getDecorView().setPadding(0, 0, 0, 0);
            //设置Dialog的位置
            WindowManager.LayoutParams lp = payWindow.getAttributes();
            // A full-width, bottom-aligned window with no horizontal margin places the dialog as a
            // sheet along the bottom edge of the screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            lp.gravity = Gravity.BOTTOM;
            payWindow.setAttributes(lp);
            payWindow.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

            //初始化Dialog视图数据
            imgClose = payWindow.findViewById(R.id.img_close);
            btnRecharge = payWindow.findViewById(R.id.btn_dia_recharge);

            ctUnion = payWindow.findViewById(R.id.ct_union);//银联支付
            ctAlipay = payWindow.findViewById(R.id.ct_alipay);//支付宝支付
            ctWechat = payWindow.findViewById(R.id.ct_wechat);//微信支付

            textAmount = payWindow.findViewById(R.id.text_dia_amount);//金额
        }

        //设置价格
        textAmount.setText("￥" + amount);

        //设置点击事件
        diaBtnClick();

        // Dismissing first means a dialog that is already open is not stacked again.
        payDia.dismiss();
        payDia.show();
    }

    /**
     * 支付弹窗按钮事件
     */
    private void diaBtnClick() {
        // Every call to showPayDia replaces all these listeners; the lambdas read amount and
        // rechargeType at click time, so they always see the latest values.
        imgClose.setOnClickListener(v -> {
            payDia.dismiss();
        });

        /*
         * 确认充值
         */
        btnRecharge.setOnClickListener(v -> {
            //禁用按钮，防重，在Handle恢复
            btnRecharge.setClickable(false);
            btnRecharge.setBackgroundResource(R.drawable.bg_btn_disable);
            // The amount is scaled by 100, so 50 becomes 5000; handler is passed so
            // RechargeBusiness can report back, and handler then re-enables this button.
            RechargeReq request = new RechargeReq(amount * 100, rechargeType);
            request.setRechargeType("0");
            RechargeBusiness.recharge(this, request, handler);

        });

        /*
         * 银联支付
         */
        ctUnion.setOnClickListener(v -> {
            // This option leaves rechargeType and the checked states unchanged.
            ToastUtil.showToast(this, "敬请期待", 1500);
        });

        /*
         * 支付宝支付
         */
        ctAlipay.setOnClickListener(v -> {
            // Keeps exactly one option checked; rechargeType "1" is the value handler tests to
            // take the Alipay path.
            ctUnion.setChecked(false);
            ctAlipay.setChecked(true);
            ctWechat.setChecked(false);
            rechargeType = "1";
        });

        /*
         * 微信支付
         */
        ctWechat.setOnClickListener(v -> {
            ctUnion.setChecked(false);
            ctAlipay.setChecked(false);
            ctWechat.setChecked(true);
            rechargeType = "2";
        });

    }

    /**
     * 点击事件设置
     *
     * @param index 选中的金额按钮下标
     */
    private void setAmount(int index) {
        Logs.d(TAG, "views.length:" + views.size());
        // Highlights the view at index and resets all the others. currentSelected changes only
        // when index is in the range 0-5, so an out-of-range index leaves every view in its
        // default style and keeps the old selection. The last entry is cast to EditText and the
        // rest to TextView.
        for (int i = 0; i < views.size(); i++) {
            if (i == index) {
                currentSelected = i;
                views.get(i).setBackgroundResource(R.drawable.bg_amount_selected);
                if (i != views.size() - 1) {
                    ((TextView) views.get(i)).setTextColor(R.drawable.bg_amount_selected);
                } else {
                    ((EditText) views.get(i)).setTextColor(R.drawable.bg_amount_selected);
                }
            } else {
                views.get(i).setBackgroundResource(R.drawable.bg_amount_default);
                if (i != views.size() - 1) {
                    ((TextView) views.get(i)).setTextColor(R.drawable.bg_amount_default);
                } else {
                    ((EditText) views.get(i)).setTextColor(R.drawable.bg_amount_default);
                }
            }
        }
    }

    /**
     * 获取选取金额
     *
     * @return 是否获取，false-失败，true-成功
     */
    private boolean getAmount() {
        // Indexes below 5 take the preset from money, so currentSelected 3 gives 100. Index 5
        // checks the typed text with AmountUtil.isCorrectAmount, whose result is read as follows:
        // null or 0 means invalid, -1 means above the single top-up cap, -2 means below the
        // minimum, and any other value is the amount.
        if (currentSelected < 5) {
            amount = money[currentSelected];
        } else {
            //判断输入金额是否合法
            Integer amount = AmountUtil.isCorrectAmount(etAmount.getText().toString().trim());
            // Each refusal returns false and leaves the amount field unchanged.
            if (null == amount || 0 == amount) {
                ToastUtil.showToast(this, "输入的金额有误", 1500);
                return false;
            } else if (-1 == amount) {
                ToastUtil.showToast(this, "单次充值上限为1000元", 1500);
                return false;
            } else if (-2 == amount) {
                ToastUtil.showToast(this, "最低充值金额为20元", 1500);
                return false;
            } else {
                // this. is needed because the local amount shadows the field.
                this.amount = amount;
            }
        }
        return true;
    }

    /**
     * 判断余额是否超上限
     *
     * @return true-不超，false-超
     */
    private boolean isLimited() {
        try {
            // The stored balance passes through AmountUtil.changeF2Y and is then added to amount:
            // 950 + 100 = 1050 exceeds 1000, so the toast shows and false is returned.
            double balance = AmountUtil.changeF2Y(WalletSP.getBalance(this));
            if (balance + amount > 1000) {
                Logs.d(TAG, "balance+amount:" + (balance + amount));
                ToastUtil.showToast(this, "钱包余额上限为1000元", 2000);
                return false;
            }
        } catch (Exception e) {
            // Any exception while reading or converting the balance also returns false, which
            // blocks the top-up.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 判断手机是否安装微信客户端
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the WeChat package name and returns on the first
        // match; a null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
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
}
