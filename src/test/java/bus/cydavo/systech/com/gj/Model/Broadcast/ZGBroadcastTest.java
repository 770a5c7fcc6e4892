/*
 * Drives the app's push handling by broadcasting JPush actions with a JSON extras string, then
 * checks started activities, dialogs and stored state. One test covers opened notifications, where
 * the type field picks the screen. The other covers custom messages, which refresh the wallet, ask
 * for a new face photo, or end a session logged in elsewhere.
 */
package bus.cydavo.systech.com.gj.Model.Broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Presenter.Business.ProcessCustomMsg;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.Activity.FaceOneActivity;
import bus.cydavo.systech.com.gj.View.Activity.LoginActivity;
import bus.cydavo.systech.com.gj.View.Activity.LostFoundActivity;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;
import bus.cydavo.systech.com.gj.View.Activity.ProgressTwoActivity;
import cn.jpush.android.api.JPushInterface;

/** Push messages, sent as JPush broadcasts to the receiver the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class ZGBroadcastTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetTheFaceDialogOfAnEarlierTest() {
        // ProcessCustomMsg keeps its dialog in a static field; without this reset, a dialog from
        // an earlier test's application could be reused here.
        ReflectionHelpers.setStaticField(ProcessCustomMsg.class, "dialog", null);
    }

    /** Broadcasts a JPush action with its extras JSON and returns the screen it started, if any. */
    private Intent push(String action, String extras) {
        // setPackage limits delivery to this app's receivers, and the JSON goes in EXTRA_EXTRA,
        // where the receiver reads its type.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Idling runs the receiver before the started intent is read; getNextStartedActivity then
        // consumes that intent, or returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void openedNotificationsOpenTheirScreens() {
        // The routes tested here need a signed-in, certified account.
        TestBackend.signInCertified(app, "13913000201");
        String opened = JPushInterface.ACTION_NOTIFICATION_OPENED;
        Intent found = push(opened, "{\"type\":\"itemFoun\",\"itemId\":\"2001\"}");
        assertEquals(LostFoundActivity.class.getName(), screen(found));
        // Building the screen with the pushed intent shows that the itemId from the extras reaches
        // the order number text.
        LostFoundActivity result = Robolectric.buildActivity(LostFoundActivity.class, found).setup().get();
        assertEquals("寻单号：2001", ((TextView) result.findViewById(R.id.tt_order_num)).getText().toString());

        assertEquals(ProgressTwoActivity.class.getName(), screen(push(opened, "{\"type\":\"itemReceive\"}")));
        assertEquals(MainActivity.class.getName(), screen(push(opened, "{\"type\":\"loginException\"}")));
        // With face-pay status "1" the faceImageException notification opens nothing; with "0" it
        // opens the face collection screen.
        InfoSP.setFacePayStatus(app, "1");
        assertNull(push(opened, "{\"type\":\"faceImageException\"}"));
        InfoSP.setFacePayStatus(app, "0");
        assertEquals(FaceOneActivity.class.getName(), screen(push(opened, "{\"type\":\"faceImageException\"}")));
        // received (not opened) notifications and unknown types open nothing
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"itemFoun\",\"itemId\":\"2001\"}"));
        assertNull(push(opened, "{\"type\":\"recharge\"}"));
    }

    @Test
    public void customMessagesRefreshTheWalletAskForANewFaceAndEndAForeignLogin() {
        String phone = "13913000202";
        TestBackend.signInCertified(app, phone);
        String message = JPushInterface.ACTION_MESSAGE_RECEIVED;
        // Records a ride on the server so that the wallet refresh triggered by
        // qrCodeConsumeSuccess has a consumption to load; the wait ends once the stored value is
        // no longer "0".
        TestBackend.server().ride(phone, "1路", "A", "B", 200);
        push(message, "{\"type\":\"qrCodeConsumeSuccess\"}");
        TestBackend.waitFor(() -> !"0".equals(WalletSP.getQRConsume(app)));

        InfoSP.setFacePayStatus(app, "1");
        push(message, "{\"type\":\"faceImageException\"}");
        // The custom message resets face-pay status to "0" before any answer; its dialog's confirm
        // button then opens face collection and closes the dialog.
        assertEquals("0", InfoSP.getFacePayStatus(app));
        Dialog face = ShadowDialog.getLatestDialog();
        assertEquals("您的人脸照片采集不佳，是否重新采集", ((TextView) face.findViewById(R.id.tt_hint)).getText().toString());
        face.findViewById(R.id.tt_confirm).performClick();
        assertEquals(FaceOneActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        assertFalse(face.isShowing());

        push(message, "{\"type\":\"loginException\",\"content\":\"您的账号已在其他设备登录\"}");
        // The session ends on receipt: login state is false and the stored phone no longer
        // matches, even while the alert is still open.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertFalse(InfoSP.getLoginState(app));
        assertNotEquals(phone, InfoSP.getTel(app));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click records the LoginActivity start before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        assertFalse(ask.isShowing());
        // logged out now: a second notice is dropped
        push(message, "{\"type\":\"loginException\",\"content\":\"您的账号已在其他设备登录\"}");
        assertFalse(ask.isShowing());
    }
}
