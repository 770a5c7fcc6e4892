/*
 * Shows the result of a payment on one screen. onCreate binds the views and then getIntentVal
 * reads the launching intent. A "type" of "1" fills every field straight from intent extras. Any
 * other type sets only the pay method and, when an "out_trade_no" extra is present, queries the
 * server through getPayInfo. The reply reaches handler, which either fills amount, order number,
 * status and time or schedules another getPayInfo one second later. strOrderNum and tradeType are
 * set before the first query, and every retry reuses them.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RSuccessReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RSuccessResp;
import bus.cydavo.systech.com.gj.Model.Utils.AmountUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.TradeTypeUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.RSuccessBusiness;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

/**
 * @Description: 支付结果页面
 */
public class RechargeSuccessActivity extends BaseAcitivty {

    private static String TAG = OperationSuccessActivity.class.getSimpleName();

    // 订单号
    TextView ttOrderNum;
    TextView ttOrderStatus;
    TextView ttAmount;
    TextView ttPayMethod;
    TextView ttPayTime;
    TextView ttTitle;

    /**
     * Stays empty unless the intent carries out_trade_no; getPayInfo sends whatever it holds, so
     * it must be set before the first query.
     */
    private String strOrderNum = "";
    /**
     * Defaults to "0" and becomes "4" when a non-empty title extra arrives; it goes into every
     * payment query.
     */
    private String tradeType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        // Must follow setContentView, because the binding looks views up in the window;
        // getIntentVal then relies on the bound TextView fields.
        ButterKnife.bind(this);
        registerActivity(this);

        getIntentVal();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * @Description: 获取上一页传递过来的数据
     */
    private void getIntentVal() {
        Intent intent = getIntent();
        // A non-empty title both renames the page and switches tradeType, which happens before any
        // query is sent, so the query carries the new type.
        String title = intent.getStringExtra("title");
        // 设置页面标题
        if (!StringUtil.isNullEmpty(title)) {
            ttTitle.setText(title);
            tradeType = "4";
        }
        // With type "1" the caller already supplies the order details, so no server query is made
        // and all five fields come from extras.
        if ("1".equals(intent.getStringExtra("type"))) {
            try {
                ttPayMethod.setText(TradeTypeUtil.getTradeSource(intent.getStringExtra("type")));
                ttOrderStatus.setText(intent.getStringExtra("orderStatus"));
                ttPayTime.setText(intent.getStringExtra("orderTime"));
                // The amount extra is shown as passed, with only the yuan sign prefixed; unlike
                // handler, it is not run through AmountUtil.
                ttAmount.setText("￥" + intent.getStringExtra("orderAmount"));
                ttOrderNum.setText(intent.getStringExtra("orderNum"));
            } catch (Exception e) {
                Logs.e(TAG, e.toString());
                e.printStackTrace();
            }
        } else {
            try {
                // Without out_trade_no no query is sent, and the other fields keep their layout
                // text.
                if (intent.getStringExtra("out_trade_no") != null) {
                    strOrderNum = intent.getStringExtra("out_trade_no");
                    Logs.d(TAG, "out_trade_no:" + strOrderNum);
                    getPayInfo();
                }
                ttPayMethod.setText(TradeTypeUtil.getTradeSource(intent.getStringExtra("type")));
            } catch (Exception e) {
                Logs.e(TAG, e.toString());
                e.printStackTrace();
            }
        }


    }

    /**
     * 获取支付信息
     */
    private void getPayInfo() {
        // Year and month are read from the current time on each call, so each retry builds a fresh
        // request.
        RSuccessReq rSuccessReq = new RSuccessReq(strOrderNum, TimeUtil.getYear(), TimeUtil.getMonth(), tradeType);
        // The outcome is delivered to handler as a Message; handler treats what 0 as a reply to
        // inspect and any other value as a failure.
        RSuccessBusiness.rechargeSuccess(this, handler, rSuccessReq);
    }

    /**
     * Replies from rechargeSuccess arrive here; each failure queries again one second later.
     */
    private Handler handler = new Handler() {
        // 统计重试次数
        private int errTimes = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // errTimes is shared by every failure branch. Failures 1 to 10 trigger a retry; the
            // 11th stops for good.
            if (msg.what != 0) {
                errTimes++;
                // 错误次数大于10次直接退出
                if (errTimes > 10) {
                    return;
                }
                // postDelayed runs getPayInfo on this handler's thread after 1000 ms; errTimes is
                // never reset, so the limit counts all failures since the page opened.
                postDelayed(RechargeSuccessActivity.this::getPayInfo, 1000);
            } else {
                // A success message with no data bundle is counted as a failure, the same as a
                // non-zero what.
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    errTimes++;
                    if (errTimes > 10) {
                        return;
                    }
                    postDelayed(RechargeSuccessActivity.this::getPayInfo, 1000);
                } else {
                    try {
                        // The reply is read under key "info"; a cast error falls into the catch
                        // below, which only logs and does not retry.
                        RSuccessResp rSuccessResp = (RSuccessResp) bundle.getSerializable("info");
                        // A reply without a source order number is queried again like a failure.
                        if (rSuccessResp == null || rSuccessResp.getTradeSourceOrder() == null) {
                            errTimes++;
                            if (errTimes > 10) {
                                return;
                            }
                            postDelayed(RechargeSuccessActivity.this::getPayInfo, 1000);
                            return;
                        }
                        // The trade amount is converted by AmountUtil.changeF2Y before the yuan
                        // sign is added.
                        ttAmount.setText("￥"+ AmountUtil.changeF2Y(rSuccessResp.getTradeAmount()));
                        ttOrderNum.setText(rSuccessResp.getTradeSourceOrder());
                        // Only status "1" shows 成功; any other value, null included, shows 失败.
                        if ("1".equals(rSuccessResp.getTradeStatus())) {
                            ttOrderStatus.setText("成功");
                        } else {
                            ttOrderStatus.setText("失败");
                        }
                        ttPayTime.setText(rSuccessResp.getTradeTime());
                    } catch (Exception e) {
                        Logs.e(TAG, "在设置支付信息时出错 " + e.toString());
                    }
                }
            }
        }
    };

    /**
     * Reached only through the back button listener set up by the binding class.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
