/*
 * Robolectric tests of the ride-code tab. Each check made before a code is drawn has its own
 * dialog and target screen: sign-in, certification, card opened, balance and frozen account. With
 * all checks passed, the tab fetches a certificate for a new key pair and draws a QR code. The
 * main test decodes that code and verifies its layout and signature against the stored certificate
 * and public key. Other tests cover certificate renewal and the per-tap cooldown run by
 * CountdownTask, including that a cooldown ends with its screen; each test uses its own phone
 * number.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import bus.cydavo.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.CodeSP;
import bus.cydavo.systech.com.gj.Model.Utils.HexUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.OpenQRCodeBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.ProfileBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.RechargeBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.WalletBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.Activity.CertOneActivity;
import bus.cydavo.systech.com.gj.View.Activity.LoginActivity;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;
import bus.cydavo.systech.com.gj.View.Activity.OpenCardActivity;
import bus.cydavo.systech.com.gj.View.Activity.RechargeSuccessActivity;
import bus.cydavo.systech.com.gj.View.Activity.RideAssistanceActivity;
import bus.cydavo.systech.com.gj.View.Activity.RideRecordActivity;
import bus.cydavo.systech.com.gj.View.Activity.WalletActivity;

@RunWith(RobolectricTestRunner.class)
public class CodeFragmentTest {

    /**
     * Polls until the newest dialog is showing and holds the id, so a dialog left from an earlier
     * step is not taken for the expected one.
     */
    private static Dialog dialogWith(int id) {
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The view's text, or null while the latest dialog is another one. */
    private static String text(Dialog d, int id) {
        // findViewById returns null when the dialog lacks the id, which keeps the frozen-state
        // wait polling until the right dialog is latest.
        TextView t = d.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    /** Clicks v and names the activity a started in answer, if any. */
    private static String started(Activity a, View v) {
        v.performClick();
        // The always-true wait is a settle step before the intent is read; getNextStartedActivity
        // also consumes it, so each call sees only the newest start.
        TestBackend.waitFor(() -> true);
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Creates an order of the given type through the app and marks it paid, as a payment would. */
    private static void pay(Context ctx, String phone, int fen, String type) {
        RechargeReq req = new RechargeReq(fen, "1");
        req.setRechargeType(type);
        // A result of 0 is required, so the order exists before it is marked paid.
        assertEquals(0, TestBackend.call(h -> RechargeBusiness.recharge(ctx, req, h)));
        // Index 0 is the order just created, since new orders come first.
        TestBackend.server().user(phone).orders.get(0).paid = true;
    }

    /** A certified user whose QR card is open and whose wallet holds 20 yuan. */
    private static void openCardWithBalance(Context ctx, String phone) {
        TestBackend.signInCertified(ctx, phone);
        // A 1000-fen type "4" order is paid before the open request; the 2000-fen type "0" order
        // becomes the 20-yuan balance once the wallet is refreshed.
        pay(ctx, phone, 1000, "4");
        assertEquals(0, TestBackend.call(h -> OpenQRCodeBusiness.openQRCode(ctx, new OpenQRCodeReq(), h)));
        pay(ctx, phone, 2000, "0");
        assertEquals(0, TestBackend.call(h -> WalletBusiness.getMyWallet(ctx, h)));
    }

    @Test
    public void rideTabOpensTheCardThenDrawsACodeSignedWithTheCertifiedKey() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13980000001";
        TestBackend.signInCertified(ctx, phone);
        // The controller is kept so the test can pause, stop, restart and destroy the screen.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // rl_code switches to the ride tab, which runs the checks.
        a.findViewById(R.id.rl_code).performClick();

        // not opened: the open request answers 304 with the card fee, passed on to OpenCardActivity
        Dialog d = dialogWith(R.id.text_jianjie);
        assertEquals("未开通二维码账号", text(d, R.id.text_jianjie));
        d.findViewById(R.id.text_open).performClick();
        TestBackend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(OpenCardActivity.class.getName(), open.getComponent().getClassName());
        // The card fee of 1000 fen reaches OpenCardActivity as the amount extra.
        assertEquals(1000, open.getIntExtra("amount", 0));

        // card fee paid: the pay screen marks the card open and asks the server nothing more;
        // back on the ride tab the empty wallet asks for a top-up
        pay(ctx, phone, 1000, "4");
        // wxPaySuccess is called directly in place of a payment callback, and it leads to
        // RechargeSuccessActivity.
        Robolectric.buildActivity(OpenCardActivity.class, open).setup().get().wxPaySuccess();
        assertEquals(RechargeSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Switching to home and back reruns the checks, this time stopping at the empty wallet.
        a.findViewById(R.id.rl_home).performClick();
        TestBackend.waitFor(() -> true);
        a.findViewById(R.id.rl_code).performClick();
        d = dialogWith(R.id.tt_hint);
        assertEquals("账户余额不足，请前往充值", text(d, R.id.tt_hint));
        assertEquals(WalletActivity.class.getName(), started(a, d.findViewById(R.id.tt_confirm)));

        // topped up and back: the auto refresh fetches a certificate for a new key and draws the code
        c.pause().stop();
        // While the screen is stopped, the balance is topped up and refreshed so the resumed tab
        // sees 20 yuan.
        pay(ctx, phone, 2000, "0");
        assertEquals(0, TestBackend.call(h -> WalletBusiness.getMyWallet(ctx, h)));
        // Coming back through restart and resume is enough for the code to appear; no tap is
        // needed.
        c.restart().start().resume();
        ImageView img = a.findViewById(R.id.img_qrCode);
        TestBackend.waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
        // The label gives the balance in yuan: 2000 fen shows as 20.0.
        assertEquals("支付余额(20.0元)", ((TextView) a.findViewById(R.id.refresh_qrCode)).getText().toString());
        Bitmap bm = ((BitmapDrawable) img.getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row, the form RGBLuminanceSource takes.
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        // read as the pure image it is: zxing's finder search misses about 1 in 100 random payloads
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // ISO-8859-1 maps each byte 0–255 to one char, so getBytes with the same charset gives
        // back the exact payload bytes.
        hints.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");
        hints.put(DecodeHintType.PURE_BARCODE, true);
        byte[] code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px))),
                hints).getText().getBytes(StandardCharsets.ISO_8859_1);
        // Layout: a 2-byte big-endian length n, n certificate bytes, 4 more bytes, then the
        // signature over everything before it.
        ByteBuffer b = ByteBuffer.wrap(code);
        byte[] cert = new byte[b.getShort()];
        b.get(cert);
        // The certificate inside the code is the one stored in CodeSP, compared in hex.
        assertEquals(CodeSP.getQRcodeStr(ctx, phone), HexUtil.hexEncode(cert));
        byte[] pub = HexUtil.hexDecode(CodeSP.getPublicKey(ctx, phone));
        // The certificate starts with the user's 8-byte server id and carries the public key from
        // offset 12; bytes 8 to 11 are not checked.
        assertEquals(TestBackend.server().user(phone).id, ByteBuffer.wrap(cert).getLong());
        assertArrayEquals(pub, Arrays.copyOfRange(cert, 12, 12 + pub.length));
        Signature s = Signature.getInstance("SHA256withECDSA");
        // The stored public key is an X.509-encoded EC key, so it can verify the signature as is.
        s.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(pub)));
        // Signed data is the first 2 + n + 4 bytes: for a 100-byte certificate that is 106 bytes,
        // and the rest of the payload is the signature.
        s.update(code, 0, 2 + cert.length + 4);
        assertTrue(s.verify(code, 2 + cert.length + 4, code.length - 2 - cert.length - 4));
        // A fresh certificate leaves 49 codes after drawing one, as the renewal test also shows.
        assertEquals(49, CodeSP.getAvailableNum(ctx, phone));

        // frozen: the dialog shows, the drawn code is cleared, and its button only closes it
        TestBackend.server().user(phone).status = "2";
        // The profile refresh copies the frozen status to the device before the tab checks again.
        assertEquals(0, TestBackend.call(h -> ProfileBusiness.profile(ctx, h)));
        a.findViewById(R.id.rl_home).performClick();
        TestBackend.waitFor(() -> true);
        a.findViewById(R.id.rl_code).performClick();
        // text returns null until the frozen dialog is the latest one, so the wait keeps polling
        // until then.
        TestBackend.waitFor(() -> "您的账号已冻结".equals(text(ShadowDialog.getLatestDialog(), R.id.text_welcome)));
        // The code drawn earlier is removed, so a frozen account shows no code.
        assertNull(img.getDrawable());
        d = ShadowDialog.getLatestDialog();
        assertEquals("确定", text(d, R.id.text_open));
        // The frozen dialog's button starts nothing and closes it.
        assertNull(started(a, d.findViewById(R.id.text_open)));
        assertFalse(d.isShowing());
        c.pause().stop().destroy();
    }

    @Test
    public void expiredCertificateIsRenewedAndTapsWaitOutTheCooldown() {
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13980000003";
        openCardWithBalance(ctx, phone);
        // The stored certificate "00" with expiry 1000 lies long in the past in epoch seconds, and
        // only 10 codes remain, so the tab must renew.
        CodeSP.setRequestQRCodeResp(ctx, "00", "1000", phone);
        CodeSP.setAvailableNum(ctx, phone, 10);

        ActivityController<MainActivity> c = rideTab();
        ImageView img = c.get().findViewById(R.id.img_qrCode);
        // Renewal replaced the certificate, set an expiry after the current epoch second and reset
        // the count to 50 less the one drawn.
        assertNotEquals("00", CodeSP.getQRcodeStr(ctx, phone));
        assertTrue(Long.parseLong(CodeSP.getExpireTime(ctx, phone)) > Instant.now().getEpochSecond()); // a real clock
        assertEquals(49, CodeSP.getAvailableNum(ctx, phone));

        // a tap draws a fresh code and starts the cooldown, in which taps do nothing
        ShadowPausedAsyncTask.overrideExecutor(r -> { }); // the countdown holds: Robolectric's SystemClock.sleep does not wait
        // The bitmap before the tap is kept to compare object identity.
        Bitmap first = ((BitmapDrawable) img.getDrawable()).getBitmap();
        img.performClick();
        TestBackend.waitFor(() -> true);
        // A new Bitmap object rather than the same one shows the tap drew a new code, which used
        // one of the available codes.
        assertNotSame(first, ((BitmapDrawable) img.getDrawable()).getBitmap());
        assertEquals(48, CodeSP.getAvailableNum(ctx, phone));
        // A second later the countdown task has still never run, so the next tap is held back and
        // the count stays at 48.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        img.performClick();
        TestBackend.waitFor(() -> true);
        assertEquals(48, CodeSP.getAvailableNum(ctx, phone));
        c.pause().stop().destroy();
    }

    /** Opens the ride tab of a new main screen and waits for its code. */
    private static ActivityController<MainActivity> rideTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.rl_code).performClick();
        // The wait ends only once the tab has everything it needs and has set a BitmapDrawable.
        TestBackend.waitFor(() -> ((ImageView) c.get().findViewById(R.id.img_qrCode)).getDrawable() instanceof BitmapDrawable);
        return c;
    }

    /** Taps the code until a tap is taken and draws a new one, i.e. until no countdown holds taps back. */
    private static void tapUntilDrawn(Context ctx, String phone, ActivityController<MainActivity> c) {
        // The count before tapping is the baseline; a drop means a tap was taken.
        int left = CodeSP.getAvailableNum(ctx, phone);
        TestBackend.waitFor(() -> {
            // Each poll advances a second so a running countdown can finish, then taps; the loop
            // stops at the first tap taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            c.get().findViewById(R.id.img_qrCode).performClick();
            return CodeSP.getAvailableNum(ctx, phone) < left;
        });
    }

    private static boolean countdownRunning() {
        // Looks for a live thread whose stack is inside CountdownTask.doInBackground, matched by
        // class-name suffix and method name, so renaming either makes this always false.
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(f -> f.getClassName().endsWith("CodeFragment$CountdownTask") && f.getMethodName().equals("doInBackground"));
    }

    @Test
    public void aTapCountdownRunsBesideAnotherScreensAndEndsWithItsScreen() {
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13980000004";
        openCardWithBalance(ctx, phone);

        // Two main screens each get their own ride tab; a countdown from the first must not stop
        // the second from taking a tap.
        ActivityController<MainActivity> first = rideTab();
        tapUntilDrawn(ctx, phone, first);
        ActivityController<MainActivity> second = rideTab();
        tapUntilDrawn(ctx, phone, second);
        tapUntilDrawn(ctx, phone, second); // taken once the second screen's countdown has run out
        // Destroying both screens must end their countdowns, which the last wait checks through
        // the thread stacks.
        first.pause().stop().destroy();
        second.pause().stop().destroy();
        TestBackend.waitFor(() -> !countdownRunning());
    }

    @Test
    public void eachFailedCheckShowsItsDialogAndTarget() {
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13980000002";
        // Nobody is signed in yet, so the first check fails with the login dialog.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        a.findViewById(R.id.rl_code).performClick();
        Dialog d = dialogWith(R.id.text_open);
        assertEquals(LoginActivity.class.getName(), started(a, d.findViewById(R.id.text_open)));
        // The assistance entry opens its screen even while signed out.
        assertEquals(RideAssistanceActivity.class.getName(), started(a, a.findViewById(R.id.rl_assistance)));

        // signIn without certification moves the failure on to the real-name check.
        TestBackend.signIn(ctx, phone);
        // Home and back reruns the checks with the new sign-in state.
        a.findViewById(R.id.rl_home).performClick();
        TestBackend.waitFor(() -> true);
        a.findViewById(R.id.rl_code).performClick();
        d = dialogWith(R.id.text_jianjie);
        assertEquals("未实名认证", text(d, R.id.text_jianjie));
        assertEquals(CertOneActivity.class.getName(), started(a, d.findViewById(R.id.text_open)));
        // The ride-record entry opens its screen for a signed-in but uncertified user.
        assertEquals(RideRecordActivity.class.getName(), started(a, a.findViewById(R.id.rl_ride_record)));

        c.pause().stop().destroy();
    }
}
