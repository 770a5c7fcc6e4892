/*
 * Covers face payment. A certified user with camera and storage granted goes from FaceOneActivity
 * to a shot in FaceLivenessExpActivity and lands on FaceSuccess. The face is then stored on the
 * server, and face pay is set to 1 there and locally. The second test enrols a blank bitmap
 * through FaceBusiness directly, then uses FaceSwitchActivity to turn face pay off after a warning
 * dialog. Turning it back on straight away is refused, and it stays off on both sides.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FaceReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.ImageTool;
import bus.cydavo.systech.com.gj.Presenter.Business.FaceBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest {

    @Test
    public void enrolsTheShotFaceAndShowsSuccess() {
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13980000301";
        TestBackend.signInCertified(ctx, phone);
        // Both permissions are granted before the scan screen opens, so its start button can go
        // straight on to the shot.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaceOneActivity one = Robolectric.buildActivity(FaceOneActivity.class).setup().get();
        one.findViewById(R.id.btn_begin_scan).performClick();
        TestBackend.waitFor(() -> true);
        assertTrue(one.isFinishing());
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), next.getComponent().getClassName());

        FaceLivenessExpActivity face = Robolectric.buildActivity(FaceLivenessExpActivity.class, next).setup().get();
        ((ViewGroup) ((ViewGroup) face.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick(); // btnShoot
        // The upload and enrolment answer asynchronously. peek leaves the intent in place for the
        // next line to take.
        TestBackend.waitFor(() -> shadowOf(face).peekNextStartedActivity() != null);
        assertEquals(FaceSuccess.class.getName(), shadowOf(face).getNextStartedActivity().getComponent().getClassName());
        assertTrue(face.isFinishing());
        assertNotNull(TestBackend.server().user(phone).faceUrl);
        assertEquals(1, TestBackend.server().user(phone).facePay);
        assertEquals("1", InfoSP.getFacePayStatus(ctx));
    }

    @Test
    public void faceSwitchTurnsFacePayOffAndRefusesToReopenWithinTheHour() {
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13980000302";
        TestBackend.signInCertified(ctx, phone);
        Bitmap face = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The test expects 0 from the call, after which the switch opens in the "on" state. A 40
        // by 40 ARGB bitmap, base64-encoded, serves as the face.
        assertEquals(0, TestBackend.call(h -> FaceBusiness.faceRecognize(ctx, new FaceReq(ImageTool.bitmapToBase64(face)), h)));

        FaceSwitchActivity a = Robolectric.buildActivity(FaceSwitchActivity.class).setup().get();
        ImageView sw = a.findViewById(R.id.img_switch);
        // The switch state is read from the resource its drawable was created from: open or close.
        assertEquals(R.drawable.open, shadowOf(sw.getDrawable()).getCreatedFromResId());
        sw.performClick();
        TestBackend.waitFor(() -> true);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("人脸支付功能关闭后一小时内不可再次开启，是否关闭", ((TextView) d.findViewById(R.id.tt_hint)).getText().toString());
        d.findViewById(R.id.tt_confirm).performClick();
        // Both the server and the local status must read 0 before the icon is checked.
        TestBackend.waitFor(() -> TestBackend.server().user(phone).facePay == 0 && "0".equals(InfoSP.getFacePayStatus(ctx)));
        // The switch is clickable again only once the answer has been handled, so the icon is read
        // after that.
        TestBackend.waitFor(() -> sw.isClickable());
        assertEquals(R.drawable.close, shadowOf(sw.getDrawable()).getCreatedFromResId());

        sw.performClick();
        TestBackend.waitFor(() -> true);
        // The same dialog object comes back for the second prompt, now with the hint for turning
        // face pay on.
        assertEquals("是否开启人脸支付功能", ((TextView) d.findViewById(R.id.tt_hint)).getText().toString());
        d.findViewById(R.id.tt_confirm).performClick();
        // The server refuses within the hour. Face pay stays 0 there, and the icon stays closed.
        TestBackend.waitFor(() -> "关闭后一小时内不可开启".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, TestBackend.server().user(phone).facePay);
        assertEquals(R.drawable.close, shadowOf(sw.getDrawable()).getCreatedFromResId());
    }
}
