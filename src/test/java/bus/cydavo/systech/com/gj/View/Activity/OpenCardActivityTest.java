/*
 * Walks the card-opening flow after a certified sign-in: the tip shows the amount extra of 1000 as
 * a 10.0 yuan pre-deposit, the open button brings up a pay dialog, and each pay attempt creates a
 * card-fee order on the server while the payment itself fails. Only after the test marks the
 * second order paid on the server does a further open finish the activity. That open also switches
 * InfoSP's open state from "0" to "1" and sets the user's openQr flag.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import gj.server.GjServer;

@RunWith(RobolectricTestRunner.class)
public class OpenCardActivityTest {

    @Test
    public void cardFeeOrdersStayUnpaidUntilPaidThenTheCardOpens() {
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13980000101";
        TestBackend.signInCertified(ctx, phone);
        OpenCardActivity a = Robolectric.buildActivity(OpenCardActivity.class,
                new Intent(ctx, OpenCardActivity.class).putExtra("amount", 1000)).setup().get();
        assertEquals("开通乘车码需预存10.0元", ((TextView) a.findViewById(R.id.open_tip)).getText().toString());

        a.findViewById(R.id.btn_open).performClick();
        // Waits for a dialog that holds btn_dia_recharge, so any other dialog shown first is not
        // taken for the pay dialog.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dia_recharge) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥10.0", ((TextView) pay.findViewById(R.id.text_dia_amount)).getText().toString());

        // Alipay (the default): a card-fee order is made, the SDK answers unpaid
        List<GjServer.Order> orders = TestBackend.server().user(phone).orders;
        pay.findViewById(R.id.btn_dia_recharge).performClick();
        // The button turning clickable again marks the end of the order request, so the order
        // fields below are read only after it.
        TestBackend.waitFor(() -> orders.size() == 1 && pay.findViewById(R.id.btn_dia_recharge).isClickable());
        assertEquals("4", orders.get(0).type);
        // The fee is in the same units as the amount extra: 1000 here, shown as 10.0 in the tip
        // and dialog.
        assertEquals(1000, orders.get(0).fee);
        TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // WeChat: not installed
        pay.findViewById(R.id.ct_wechat).performClick();
        pay.findViewById(R.id.btn_dia_recharge).performClick();
        TestBackend.waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", orders.get(0).payMode);
        // Two orders now exist, one per pay attempt, and neither is paid, so no screen is started
        // and the open state stays "0".
        assertFalse(orders.get(0).paid || orders.get(1).paid);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("0", InfoSP.getOpenQRState(ctx));

        // Paying the second order on the server is what lets the next open succeed.
        orders.get(1).paid = true;
        a.findViewById(R.id.btn_open).performClick();
        TestBackend.waitFor(() -> a.isFinishing());
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", InfoSP.getOpenQRState(ctx));
        assertTrue(TestBackend.server().user(phone).openQr);
    }
}
