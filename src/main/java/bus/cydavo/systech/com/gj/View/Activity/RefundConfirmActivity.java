/*
 * Lets the user refund the refundable part of the wallet balance. onCreate asks WalletBusiness for
 * wallet data. When walletHandler receives a success, init reads the balance and refundable amount
 * from WalletSP and shows the refundable sum. The confirm button checks the stored refundable
 * amount, opens a yes/no dialog and, on yes, calls RefundBusiness.refund. refundHandler then
 * re-enables the button, closes the loading dialog and, on success, opens OperationSuccessActivity
 * and finishes. The explain icon opens a dialog that reads both amounts from WalletSP again each
 * time it is shown.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Model.Utils.AmountUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.RefundBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.WalletBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

/**
 * @Description: 退款页面
 */
public class RefundConfirmActivity extends BaseAcitivty {

    private static String TAG = RefundConfirmActivity.class.getSimpleName();

    /**
     * Assigned only when showExplainDia first builds its dialog, and reused after that.
     */
    private TextView ttContent;
    TextView textAmount;
    Button btnConfirm;

    /**
     * Built on first use and kept, so later taps only refresh its text and show it again.
     */
    private Dialog diaExplain;              // 退款说明对话框

    // 可退金额
    private double refundable;
    /**
     * balance and refundable hold the converted values set by init; the confirm check reads
     * WalletSP again rather than these fields.
     */
    private double balance;
    private String strBalance;
    private String strRefundable;

    private DialogLoadding dialogLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_confirm);
        ButterKnife.bind(this);
        registerActivity(this);
        // The page fills in only after the wallet request answers through walletHandler; until
        // then textAmount keeps its layout text.
        updateBalance();
        // Created after the wallet request is sent; ensureRefund shows it and refundHandler closes
        // it.
        if (dialogLoadding == null) {
            dialogLoadding = new DialogLoadding(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * @Description: 钱包信息更新后刷新余额和可退金额
     */
    private Handler walletHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On failure the page only shows a toast and keeps its previous values; no new wallet
            // request is made.
            if (msg.what != 0) {
                ToastUtil.showToast(RefundConfirmActivity.this, "余额更新失败，请重试", 2000);
            } else {
                init();
            }
        }
    };

    private void init() {
        try {
            strBalance = WalletSP.getBalance(this);
            strRefundable = WalletSP.getRefundableAmount(this);
            Logs.d(TAG,"balance = " + strBalance + "  refundable = " + strRefundable);
            // A conversion error is caught below and only logged, leaving the amount text
            // unchanged.
            balance = AmountUtil.changeF2Y(strBalance);
            refundable = AmountUtil.changeF2Y(strRefundable);
            // strChangeF2Y gives the display string, separate from the double values kept above.
            textAmount.setText("当前可退金额￥" + AmountUtil.strChangeF2Y(strRefundable));
        } catch (Exception e) {
            Logs.d(TAG,"在初始化界面时出现错误  " + e.toString());
        }
    }

    private void updateBalance() {
        WalletBusiness.getMyWallet(this, walletHandler);
    }

    /**
     * @Description: 显示说明对话框
     */
    private void showExplainDia() {
        if (diaExplain == null) {
            diaExplain = new Dialog(this, R.style.edit_AlertDialog_style);
            diaExplain.setContentView(R.layout.dialog_refund_explain);
            // Not cancelable, so the only way to close it is the tt_confirm button.
            diaExplain.setCancelable(false);

            Window window = diaExplain.getWindow();
            ttContent = window.findViewById(R.id.tt_content);
            TextView ttConfirm = window.findViewById(R.id.tt_confirm);

            ttConfirm.setOnClickListener(v -> diaExplain.dismiss());
        }
        try {
            // Both amounts are read from WalletSP at show time, so the text reflects the last
            // stored wallet data.
            ttContent.setText("当前总余额为" + AmountUtil.strChangeF2Y(WalletSP.getBalance(this)) + "元，其中可退金额为"
                    + AmountUtil.strChangeF2Y(WalletSP.getRefundableAmount(this)) + "元，已开票金额不可退。");
        } catch (Exception e) {
            e.printStackTrace();
        }
        diaExplain.show();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_explain:  // 显示提示说明dialog
                showExplainDia();
                break;
            case R.id.btn_confirm:
                try {
                    // Only an amount above zero continues; zero or less shows the toast, and a
                    // read or conversion error is caught with no message to the user.
                    double canRefundble = AmountUtil.changeF2Y(WalletSP.getRefundableAmount(this));
                    if (canRefundble > 0) {
                        ensureRefund();
                    } else {
                        ToastUtil.showToast(this,"账户没有可退余额不可退款", 3000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * @Description: 确定退款
     */
    private void ensureRefund() {
        Dialog dialog;
        // A fresh dialog is built for every confirm press; unlike diaExplain, it is not cached.
        dialog = new Dialog(RefundConfirmActivity.this, R.style.edit_AlertDialog_style);
        dialog.show();
        // The content is set after show, and the views below are looked up only after the layout
        // is in place.
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);

        // 复用更新对话框的布局作为退款确认框
        TextView ttTip = dialog.findViewById(R.id.tt_tip);
        TextView ttCancel = dialog.findViewById(R.id.tt_cancel);
        TextView ttUpdate = dialog.findViewById(R.id.tt_update);

        ttTip.setText(R.string.confirm_ask_refund);
        ttUpdate.setText(R.string.confirm);

        // Cancel only closes the dialog; no request is sent.
        ttCancel.setOnClickListener(v -> dialog.dismiss());

        // The button is disabled and the loading dialog shown until refundHandler answers, so a
        // second refund cannot be sent meanwhile.
        ttUpdate.setOnClickListener(v -> {
            dialog.dismiss();
            RefundBusiness.refund(this, refundHandler);
            btnConfirm.setClickable(false);
            btnConfirm.setBackgroundResource(R.drawable.bg_btn_disable);
            dialogLoadding.showDialog();
        });
    }

    private Handler refundHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The button is restored on every reply, whether the refund succeeded or failed.
            btnConfirm.setClickable(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_btn);
            if (dialogLoadding != null) {
                dialogLoadding.closeDialog();
            }
            // Any non-zero reply leaves the user on this page with the button active again; this
            // handler shows no message for it.
            if (msg.what == 0) {
                Intent intent = new Intent(RefundConfirmActivity.this, OperationSuccessActivity.class);
                // Passes the extra "refund" with the same value to OperationSuccessActivity.
                intent.putExtra("refund", "refund");
                startActivity(intent);
                finish();
            }
        }
    };
}
