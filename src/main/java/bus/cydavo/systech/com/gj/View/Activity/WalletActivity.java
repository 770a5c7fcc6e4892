/*
 * Shows the user's wallet: when InfoSP reports the QR service state "1" it shows balance and
 * consumption amounts read from WalletSP, otherwise placeholders, plus buttons for recharge,
 * refund, opening and detail. onCreate binds the views and then fills them. onResume sets which
 * panels are visible and requests wallet data through WalletBusiness, passing the handler. A
 * handler message with what 0 reruns init. Clicks reach onClick through listeners installed by
 * WalletActivity_ViewBinding.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Model.Utils.AmountUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.WalletBusiness;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

public class WalletActivity extends BaseAcitivty {
    private static String TAG = WalletActivity.class.getSimpleName();
    TextView ttBalance;
    TextView ttConsumeQR;
    TextView ttConsumeCard;
    TextView ttDetail;
    TextView ttTip; // 开通提示
    LinearLayout llConsume; // 消费页面
    LinearLayout llRecharge; // 操作页面
    RelativeLayout rlOpen; // 开通页面
    TextView ttBalanceTitle; // 余额标题

    /**
     * A no-argument Handler uses the Looper of the thread that constructs the activity, which is
     * the main thread, so init can touch views here; message codes other than 0 are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                Logs.d(TAG,"更新钱包");
                init();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must come before init, because every view field stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        registerActivity(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Visibility is recomputed on every resume, so a state that changed while another screen
        // was on top is picked up.
        userStatus();
        getWalletInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }
    //用户开通情况
    private void userStatus() {
        if ("1".equals(InfoSP.getOpenQRState(this))) {
            ttTip.setVisibility(View.VISIBLE);
            llRecharge.setVisibility(View.VISIBLE);
            rlOpen.setVisibility(View.GONE);
        } else {
            ttTip.setVisibility(View.GONE);
            llRecharge.setVisibility(View.GONE);
            rlOpen.setVisibility(View.VISIBLE);
        }
    }

    //设置余额显示
    private void init() {
        try {
            // Uses the same check as userStatus, so the amount texts and the visible panels always
            // agree on the state.
            if ("1".equals(InfoSP.getOpenQRState(this))) {
                // 开通显示
                ttBalanceTitle.setVisibility(View.VISIBLE);
                ttBalance.setText(AmountUtil.strChangeF2Y(WalletSP.getBalance(this)));
                // Real amounts are shown at size 30, and the longer placeholder text uses 18.
                ttBalance.setTextSize(30);
                ttConsumeQR.setText(AmountUtil.strChangeF2Y(WalletSP.getQRConsume(this)));
                ttConsumeCard.setText(AmountUtil.strChangeF2Y(WalletSP.getCardRechargeAmount(this)));
            } else {
                // 未开通显示
                ttBalanceTitle.setVisibility(View.INVISIBLE);
                ttBalance.setText("暂未开卡");
                ttBalance.setTextSize(18);
                ttConsumeQR.setText("-");
                ttConsumeCard.setText("-");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logs.e(TAG, "初始化设置金额时出错  " + e.toString());
            ttBalance.setText("00.00");
        }
    }

    // 获取钱包信息
    private void getWalletInfo() {
        // The handler is handed over here; only a message with what 0 makes it refresh the views.
        WalletBusiness.getMyWallet(this, handler);
    }

    /**
     * Invoked by the listeners that WalletActivity_ViewBinding installs; view ids not listed here
     * do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_recharge:
               // 充值
                if ("2".equals(InfoSP.getUserStatus(this))) {
                    ToastUtil.showToast(this,"您的账号已冻结",2500);
                } else {
                    startActivity(RechargeActivity.class);
                }

                break;
            case R.id.btn_refund:
                // 退款
                if ("2".equals(InfoSP.getUserStatus(this))) {
                    ToastUtil.showToast(this,"您的账号已冻结",2500);
                } else {
                    startActivity(RefundConfirmActivity.class);
                }
                break;
            case R.id.btn_open:
                // 开通
                startActivity(new Intent(this, OpenCardActivity.class));
                break;
            case R.id.text_wallet_detail:
              // 查看明细
                startActivity(WalletDetailActivity.class);
                break;
        }
    }
}
