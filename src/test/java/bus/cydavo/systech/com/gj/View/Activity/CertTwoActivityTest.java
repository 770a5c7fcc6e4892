/*
 * Drives real-name certification. After sign-in, CertOneActivity starts CertTwoActivity, and a
 * front ID photo taken through the OCR camera fails recognition with an error dialog. Typing the
 * identity instead and submitting it reaches the success page and stores the ID number on the
 * server and locally. A second test walks the form's input checks in order, and a third reads the
 * name and masked ID number on CertPassActivity. The submit helper returns the latest toast, so
 * each rejected entry is read from the message it raised.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class CertTwoActivityTest {

    /**
     * Types both fields, clicks submit and returns the latest toast. If this click raised no
     * toast, the text returned is left over from an earlier one.
     */
    private static String submit(CertTwoActivity a, String name, String id) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_id)).setText(id);
        a.findViewById(R.id.btn_submit).performClick();
        TestBackend.waitFor(() -> true); // lets the click guard reset
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void certifiesWithTheTypedIdentityAfterAnUnreadablePhoto() {
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13980000201";
        TestBackend.signIn(ctx, phone);
        CertOneActivity one = Robolectric.buildActivity(CertOneActivity.class).setup().get();
        one.findViewById(R.id.btn_cert).performClick();
        assertTrue(one.isFinishing());
        // The intent CertOneActivity started is handed on as is, so whatever extras it carries
        // reach the second step.
        CertTwoActivity two = Robolectric.buildActivity(CertTwoActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();

        // front photo through the OCR camera: recognition fails and says so
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestBackend.waitFor(() -> true);
        two.findViewById(R.id.text_shoot1).performClick();
        // The shoot tap must start the OCR camera for a result. That recorded request is replayed
        // below together with the camera's result intent.
        ShadowActivity.IntentForResult shot = shadowOf(two).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), shot.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).setup().get();
        ((ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick(); // the shutter
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // receiveResult hands the camera's result back as if the camera had returned, and this is
        // what starts recognition on the form.
        shadowOf(two).receiveResult(shot.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        // Recognition answers asynchronously, so the test waits until a dialog is both created and
        // showing before it reads the message.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        // The message shows the error code in brackets ahead of the text, exactly as the user sees
        // it.
        assertEquals("[216633] 未识别到身份证正面", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        error.dismiss();

        // typed instead: sent encrypted, the server keeps it, the success page follows
        ((EditText) two.findViewById(R.id.et_time)).setText("20100101-20300101");
        submit(two, "李四", "11010519491231002X");
        // the camera's intent is still listed: wait until the answer closes this screen
        TestBackend.waitFor(two::isFinishing);
        Intent done = shadowOf(two).getNextStartedActivity();
        assertEquals(OperationSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("cert", done.getStringExtra("cert"));
        // Success is checked in three places: the server record for this phone, the local
        // certified flag for the phone, and the name stored with the local identity.
        assertEquals("11010519491231002X", TestBackend.server().user(phone).idcard);
        assertTrue(InfoSP.getCertState(ctx, phone));
        assertEquals("李四", InfoSP.getIdInfo(ctx).getUserName());

        // The problem link still responds on the finishing screen and opens CertProblemActivity.
        two.findViewById(R.id.tt_problem).performClick();
        TestBackend.waitFor(() -> true);
        assertEquals(CertProblemActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formChecksNameThenIdNumber() {
        // No user is signed in, and none of these submissions gets past the local checks. Each
        // returns the toast of the first check that fails.
        CertTwoActivity a = Robolectric.buildActivity(CertTwoActivity.class).setup().get();
        // A lone space counts as an empty name, and a Latin name is refused. A name with a middle
        // dot passes, so the ID number is checked next.
        assertEquals("请输入姓名", submit(a, " ", ""));
        assertEquals("请填写正确的姓名", submit(a, "Li Si", ""));
        assertEquals("请输入身份证号", submit(a, "阿依·买买提", ""));
        // This number differs from the accepted one only in its last character, 1 instead of X.
        // The next differs only in its month, which is 13. Both are refused.
        assertEquals("请输入正确的身份证号", submit(a, "李四", "110105194912310021"));
        assertEquals("请输入正确的身份证号", submit(a, "李四", "11010519491331002X"));
        // No refused submission may lead to another screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void certPassShowsTheNameAndMaskedIdNumberSentAtLogin() {
        Context ctx = RuntimeEnvironment.getApplication();
        TestBackend.signInCertified(ctx, "13980000202");
        TestBackend.signIn(ctx, "13980000202"); // a new token: the record now comes encrypted from the server
        // The name is shown in full, but the ID number keeps only its first and last characters:
        // 18 characters become 2, sixteen stars and 4.
        CertPassActivity a = Robolectric.buildActivity(CertPassActivity.class).setup().get();
        assertEquals("张三", ((TextView) a.findViewById(R.id.tt_real_name)).getText().toString());
        assertEquals("2****************4", ((TextView) a.findViewById(R.id.tt_id_num)).getText().toString());
    }
}
