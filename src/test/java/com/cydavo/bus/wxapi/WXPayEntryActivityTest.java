/*
 * Tests the WeChat pay callback screen. Each case packs a PayResp into a Bundle and sends it
 * through MMessageActV2.send, the way WeChat delivers it, then builds the activity from the intent
 * that send started. A success with no extData finishes the callback, and the recharge screen
 * starts its success screen and finishes. A success with extData "openCard" makes the open-card
 * screen start the next activity instead. A cancel finishes the callback with a toast.
 */
package com.cydavo.bus.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bus.cydavo.systech.com.gj.View.Activity.OpenCardActivity;
import bus.cydavo.systech.com.gj.View.Activity.RechargeActivity;
import bus.cydavo.systech.com.gj.View.Activity.RechargeSuccessActivity;

/** The WeChat pay callback, started with a PayResp the way WeChat's SDK delivers it. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private WXPayEntryActivity deliver(int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = b;
        // send starts an activity from the application context. Robolectric only records that
        // start, so the intent is taken from the app's shadow and the activity is built by hand.
        MMessageActV2.send(app, args);
        Intent sent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
    }

    @Test
    public void paidGoesToTheResultOfThePayingScreenAndCancelIsToasted() {
        // The recharge screen is created before the result is delivered, so the test can read the
        // next activity started from that screen.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // An errCode of 0 is the SDK's success code.
        assertTrue(deliver(0, null).isFinishing());
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertEquals(RechargeSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        assertTrue(recharge.isFinishing());

        OpenCardActivity open = Robolectric.buildActivity(OpenCardActivity.class).setup().get();
        // The open-card screen is created before this delivery, and its next started activity is
        // expected to carry that title.
        deliver(0, "openCard");
        assertEquals("开通乘车卡", shadowOf(open).getNextStartedActivity().getStringExtra("title"));

        // An errCode of -2 is the SDK's user-cancel code.
        assertTrue(deliver(-2, null).isFinishing());
        assertEquals("已取消订单", ShadowToast.getTextOfLatestToast());
    }
}
