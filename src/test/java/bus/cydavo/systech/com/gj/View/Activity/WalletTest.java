/*
 * Robolectric tests of the wallet screens: overview, recharge and its checks, payment result,
 * refund and history, all driven through the app against the TestBackend server. Each test signs
 * in with a different phone number, so no test sees another's orders, refunds or status. Money is
 * set up with topUp, which runs the app's recharge chain, reads back the newest order and sets its
 * paid flag on the server. Amounts go to the server in fen and come back on screen in yuan, so
 * 5000 shows as 50.00.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Presenter.Business.ProfileBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.RechargeBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.RefundBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.WalletBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import gj.server.GjServer;

/** Wallet: overview, recharge, payment result, refund and history against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper after the click runs whatever the handler posted, such as a toast,
     * dialog or started activity, before the test asserts.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The lookup starts at the decor view, so ids inside fragments are found too.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Lays the list out (nothing draws frames here) and returns the row's view. */
    static View row(RecyclerView rv, int position) {
        // Exact specs of 1080 by 4000 pixels give the list room for its rows;
        // findViewHolderForAdapterPosition returns null for a position that was not laid out,
        // which would throw here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Creates an Alipay top-up order through the app's recharge chain; marks it paid if asked. */
    static String topUp(Context ctx, String phone, int fen, boolean paid) {
        // The amount is in fen, followed by the pay mode "1"; rechargeType "0" is the type the
        // wallet detail later lists as a wallet recharge.
        RechargeReq req = new RechargeReq(fen, "1");
        req.setRechargeType("0");
        TestBackend.call(h -> RechargeBusiness.recharge(ctx, req, h));
        // Index 0 is the newest order: the recharge test shows a second order landing in front of
        // the first.
        String id = TestBackend.server().user(phone).orders.get(0).id;
        // Payment is simulated only by setting the paid flag on the server's order.
        TestBackend.server().order(id).paid = paid;
        return id;
    }

    @Test
    public void meTabOpensInvoicesAndWalletWithServerTotalsAndFrozenUserIsBlocked() {
        String phone = "13990001";
        TestBackend.signInCertified(ctx, phone);
        // openQr on the server makes the wallet screen hide its open-card row, checked as rl_open
        // GONE below.
        TestBackend.server().user(phone).openQr = true;
        topUp(ctx, phone, 5000, true);
        // A 200-fen ride against the 5000-fen paid top-up leaves 4800, shown as 48.00, with 2.00
        // as QR spending.
        TestBackend.server().ride(phone, "1路", "A", "B", 200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the open-QR flag in InfoSP lets the main screen's startup fetch land before
        // the Me tab is used.
        TestBackend.waitFor(() -> "1".equals(InfoSP.getOpenQRState(ctx)));
        click(main.findViewById(R.id.rl_me));
        // The Me fragment is found by its full class name used as its tag, so a rename breaks this
        // lookup.
        View me = main.getSupportFragmentManager().findFragmentByTag("bus.cydavo.systech.com.gj.View.Fragment.MeFragment").getView();
        click(me.findViewById(R.id.rl_billing));
        assertEquals(InvoiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(me.findViewById(R.id.rl_wallet));

        // The wallet screen is built from the intent the Me tab started, so it gets whatever
        // extras that tap supplied.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestBackend.waitFor(() -> "48.00".equals(text(wallet, R.id.tt_balance)));
        assertEquals("2.00", text(wallet, R.id.text_consume_qr));
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_open).getVisibility());
        click(wallet.findViewById(R.id.btn_recharge));
        assertEquals(RechargeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        click(wallet.findViewById(R.id.text_wallet_detail));
        assertEquals(WalletDetailActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        // The frozen status reaches the device only after the profile call refreshes it; the
        // refund button then shows the frozen toast and starts nothing.
        TestBackend.server().user(phone).status = "2";
        TestBackend.call(h -> ProfileBusiness.profile(ctx, h));
        click(wallet.findViewById(R.id.btn_refund));
        assertEquals("您的账号已冻结", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void rechargeOrdersOnTheServerAndEndsUnpaidWithAlipayOrWeChat() {
        String phone = "13990002";
        TestBackend.signInCertified(ctx, phone);
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The fifty preset and then recharge open the pay dialog, which shows ￥50.
        click(a.findViewById(R.id.text_fifty));
        click(a.findViewById(R.id.btn_recharge));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥50", ((TextView) pay.findViewById(R.id.text_dia_amount)).getText().toString());
        click(pay.findViewById(R.id.btn_dia_recharge));
        // the real Alipay SDK answers 4000/5000 with an empty result here
        TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order exists on the server even though payment failed: fee 5000 fen, payMode "1",
        // not paid.
        List<GjServer.Order> orders = TestBackend.server().user(phone).orders;
        assertEquals(5000, orders.get(0).fee);
        assertEquals("1", orders.get(0).payMode);
        assertFalse(orders.get(0).paid);

        // Choosing the other method and paying again creates a second order instead of reusing the
        // first; it lands at index 0 with payMode "2".
        click(pay.findViewById(R.id.ct_wechat));
        click(pay.findViewById(R.id.btn_dia_recharge));
        TestBackend.waitFor(() -> orders.size() == 2);
        TestBackend.waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", orders.get(0).payMode);
        // After the install prompt the screen stays open and starts no activity.
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void rechargeAmountChecksAndWalletCeiling() {
        String phone = "13990003";
        TestBackend.signInCertified(ctx, phone);
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_amount);
        // The box is clicked before typing, so the typed amount is the one checked.
        click(et);
        // Each pair is typed text and its toast: empty text is a bad amount, 10 is under the
        // 20-yuan minimum and 1001 over the 1000-yuan single limit.
        String[][] cases = {{"", "输入的金额有误"}, {"10", "最低充值金额为20元"}, {"1001", "单次充值上限为1000元"}};
        for (String[] c : cases) {
            et.setText(c[0]);
            click(a.findViewById(R.id.btn_recharge));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected amounts got as far as the pay dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // A paid 98000-fen order plus a wallet refresh makes the stored balance 980 yuan, the base
        // for the ceiling check.
        topUp(ctx, phone, 98000, true);
        TestBackend.call(h -> WalletBusiness.getMyWallet(ctx, h));
        // 11 is typed but a preset is then tapped; getting the ceiling toast rather than the
        // 20-yuan minimum shows the preset replaced the typed amount.
        et.setText("11");
        click(a.findViewById(R.id.text_twenty)); // 30 yuan preset: 980 + 30 > 1000
        click(a.findViewById(R.id.btn_recharge));
        assertEquals("钱包余额上限为1000元", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.text_ten)); // 20 yuan: exactly 1000 passes
        click(a.findViewById(R.id.btn_recharge));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paymentResultQueriesTheOrderAndRetriesAnUnknownOneTenTimes() throws InterruptedException {
        String phone = "13990004";
        TestBackend.signInCertified(ctx, phone);
        // The order is left unpaid, so the first result screen must read failure from the server.
        String id = topUp(ctx, phone, 5000, false);
        // Type "2" is the one the screen shows as 微信; out_trade_no names the order to query.
        Intent wx = new Intent(ctx, RechargeSuccessActivity.class).putExtra("type", "2").putExtra("out_trade_no", id);
        RechargeSuccessActivity r = Robolectric.buildActivity(RechargeSuccessActivity.class, wx).setup().get();
        // Waiting on the order number shows the query answered; state, amount ￥50.0 and method
        // come from the same answer.
        TestBackend.waitFor(() -> id.equals(text(r, R.id.text_order_num)));
        assertEquals("失败", text(r, R.id.text_order_state));
        assertEquals("￥50.0", text(r, R.id.text_recharge_amount));
        assertEquals("微信", text(r, R.id.text_pay_method));

        TestBackend.server().order(id).paid = true;
        // A new screen with the same intent, after the order is marked paid, reports 成功, so the
        // state comes from a fresh query and not from the extras.
        RechargeSuccessActivity paid = Robolectric.buildActivity(RechargeSuccessActivity.class, wx).setup().get();
        TestBackend.waitFor(() -> "成功".equals(text(paid, R.id.text_order_state)));

        int toasts = ShadowToast.shownToastCount();
        // Order id "0" is not on the server, so every query for it ends in a toast.
        Robolectric.buildActivity(RechargeSuccessActivity.class, new Intent(wx).putExtra("out_trade_no", "0")).setup();
        // Exactly one toast from the first query.
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        for (int i = 0; i < 10; i++) { // the next query waits its second instead of holding the screen
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // idle() runs only what is due now, so a retry scheduled a second ahead stays queued and
        // the count must not have moved.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        TestBackend.waitFor(() -> {
            // Advancing the looper clock one second per poll releases one retry at a time, until
            // the first query and ten retries have each toasted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowToast.shownToastCount() == toasts + 11;
        });
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 10; i++) { // no 12th query arrives
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The count stays at eleven: one query plus ten retries.
        assertEquals(toasts + 11, ShadowToast.shownToastCount());
    }

    @Test
    public void refundConfirmedGoesToSuccessAndNothingLeftIsRefused() {
        String phone = "13990005";
        TestBackend.signInCertified(ctx, phone);
        // 4000 fen invoiced plus 2500 fen plain gives a 65.00 total, of which only 25.00 can be
        // refunded.
        String invoiced = topUp(ctx, phone, 4000, true);
        TestBackend.server().order(invoiced).invoice = "1"; // as the billing screen leaves it
        topUp(ctx, phone, 2500, true);
        RefundConfirmActivity a = Robolectric.buildActivity(RefundConfirmActivity.class).setup().get();
        // The refundable amount appears after the screen's own fetch, hence the wait.
        TestBackend.waitFor(() -> "当前可退金额￥25.00".equals(text(a, R.id.text_amount)));
        click(a.findViewById(R.id.img_explain));
        assertEquals("当前总余额为65.00元，其中可退金额为25.00元，已开票金额不可退。", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tt_content));
        click(a.findViewById(R.id.btn_confirm));
        // tt_update confirms in the dialog; the refund request runs and the screen finishes once
        // it succeeds.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tt_update));
        TestBackend.waitFor(() -> a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        // The "refund" extra tells the success screen which message to show; the server recorded
        // tradeAmount 2500, the refundable part only.
        assertEquals("refund", next.getStringExtra("refund"));
        assertEquals("2500", TestBackend.server().user(phone).refunds.get(0).get("tradeAmount").getAsString());
        Activity done = Robolectric.buildActivity(OperationSuccessActivity.class, next).setup().get();
        assertEquals(ctx.getString(R.string.wallet_refund_success), text(done, R.id.text_operation_success));

        // A fresh screen after the refund shows nothing refundable, while the invoiced 4000 fen
        // stay as the balance.
        RefundConfirmActivity again = Robolectric.buildActivity(RefundConfirmActivity.class).setup().get();
        TestBackend.waitFor(() -> "当前可退金额￥0.00".equals(text(again, R.id.text_amount)));
        assertEquals("4000", WalletSP.getBalance(ctx));
        // Confirming with nothing refundable is refused with a toast, and the server still holds a
        // single refund.
        click(again.findViewById(R.id.btn_confirm));
        assertEquals("账户没有可退余额不可退款", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestBackend.server().user(phone).refunds.size());
    }

    @Test
    public void walletDetailListsRechargesAndRefundsAndLoadsOlderMonthsUntilNoMore() {
        String phone = "13990006";
        TestBackend.signInCertified(ctx, phone);
        topUp(ctx, phone, 5000, true);
        // The refund goes through RefundBusiness directly, so the 5000-fen top-up shows as
        // refunded in the history.
        TestBackend.call(h -> RefundBusiness.refund(ctx, h));
        topUp(ctx, phone, 2000, false); // unpaid: not a top-up
        WalletDetailActivity a = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.list_record);
        // Only the paid top-up is listed; the unpaid order is left out.
        TestBackend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        View first = row(rv, 0);
        assertEquals("钱包充值-来自支付宝", ((TextView) first.findViewById(R.id.text_source)).getText().toString());
        assertEquals("50.00", ((TextView) first.findViewById(R.id.text_amount)).getText().toString());
        // tt_bill marks the top-up the refund was taken from.
        assertEquals("已退款", ((TextView) first.findViewById(R.id.tt_bill)).getText().toString());
        // older months: the current one is followed by two empty ones, then the list is complete
        click(first.findViewById(R.id.text_last_month));
        // The last-month link in row 0 turns into 暂无更多记录 once loading stops, which takes several
        // server calls.
        TestBackend.waitFor(() -> "暂无更多记录".equals(((TextView) row(rv, 0).findViewById(R.id.text_last_month)).getText().toString()));

        // The second tab lists the refund: one successful record of 50.00.
        click(a.findViewById(R.id.text_second_type));
        TestBackend.waitFor(() -> row(rv, 0).findViewById(R.id.text_state) != null);
        assertEquals("成功", ((TextView) row(rv, 0).findViewById(R.id.text_state)).getText().toString());
        assertEquals("50.00", ((TextView) row(rv, 0).findViewById(R.id.text_amount)).getText().toString());
    }

    @Test
    public void walletDetailWithoutRecordsShowsTheEmptyViewAfterThreeMonths() {
        TestBackend.signInCertified(ctx, "13990007");
        WalletDetailActivity a = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
        // include_none becomes visible only after the month-by-month search finds nothing, so the
        // wait covers several server calls.
        TestBackend.waitFor(() -> a.findViewById(R.id.include_none).getVisibility() == View.VISIBLE);
        assertEquals("暂无充值记录", text(a, R.id.tt_none));
    }
}
