/*
 * Exercises account screens end to end against the test server. Each test signs in when needed,
 * starts activities, fills and submits fields through LoginTest's helpers, and checks on-screen
 * texts, started intents, locally stored values and the server's user record. The server is shared
 * by the whole run, so each test uses its own phone number.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.View.Activity.LoginTest.click;
import static bus.cydavo.systech.com.gj.View.Activity.LoginTest.next;
import static bus.cydavo.systech.com.gj.View.Activity.LoginTest.start;
import static bus.cydavo.systech.com.gj.View.Activity.LoginTest.started;
import static bus.cydavo.systech.com.gj.View.Activity.LoginTest.toast;
import static bus.cydavo.systech.com.gj.View.Activity.LoginTest.submit;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.SettingSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import gj.server.GjServer;

/** Profile, passwords, settings, start page, phone change, cancellation, about, login elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final GjServer server = TestBackend.server();

    static Dialog dialog() {
        // Goes through TestBackend.waitFor until the latest dialog is showing, so it fails after
        // that step limit and never returns a closed dialog.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void profileChangesNicknameAndAvatar() {
        TestBackend.signIn(app, "13911000101");
        ProfileActivity profile = start(ProfileActivity.class, null);
        TextView nick = profile.findViewById(R.id.tt_nick_name);
        // The default nickname carries the phone's last four digits; the wait covers the profile
        // request that is still in flight.
        TestBackend.waitFor(() -> "用户0101".equals(nick.getText().toString()));
        click(profile, R.id.rl_nike);
        Dialog d = dialog();
        EditText et = d.findViewById(R.id.et_new_nick);
        // Each pair is an input and the message it must raise: a blank, the current nickname, and
        // text with a character outside the Basic Multilingual Plane, written as a surrogate pair.
        for (String[] c : new String[][]{{" ", "昵称不能为空"}, {"用户0101", "请勿输入相同的昵称"}, {"小明\uD83D\uDE00", "请勿输入表情符号"}}) {
            et.setText(c[0]);
            d.findViewById(R.id.tt_confirm).performClick();
            toast(c[1]);
        }
        et.setText("小明");
        d.findViewById(R.id.tt_confirm).performClick();
        // A valid nickname must reach the screen, the server's user record and InfoSP.
        TestBackend.waitFor(() -> "小明".equals(nick.getText().toString()));
        assertEquals("小明", server.user("13911000101").nick);
        assertEquals("小明", InfoSP.getNickName(app));
        // avatar from the camera: storage, then camera permission
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // The permissions were granted just before, so choosing the camera option starts the
        // capture intent directly.
        click(profile, R.id.rl_header);
        dialog().findViewById(R.id.pop_shoot).performClick();
        Intent camera = started(profile);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap shot = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Returns a 64 by 64 bitmap in the data extra, the way a camera thumbnail arrives; the
        // upload is done once InfoSP holds the header URL the server recorded.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        TestBackend.waitFor(() -> InfoSP.getHeaderURL(app) != null);
        assertEquals(server.user("13911000101").head, InfoSP.getHeaderURL(app));
    }

    @Test
    public void passwordRowChangesOrSetsThePassword() {
        TestBackend.signIn(app, "13911000102");
        ProfileActivity profile = start(ProfileActivity.class, null);
        click(profile, R.id.rl_pwd);
        ResetPwdActivity reset = start(ResetPwdActivity.class, next(profile, ResetPwdActivity.class));
        // Three submits in order: no old password, a wrong one, then the current one, after which
        // the screen finishes and the server holds the new password.
        submit(reset, R.id.btn_submit, "请输入原密码", R.id.et_pwd1, "new12345", R.id.et_pwd2, "new12345");
        submit(reset, R.id.btn_submit, "原密码错误", R.id.et_old_pwd, "abc99999");
        submit(reset, R.id.btn_submit, "密码修改成功", R.id.et_old_pwd, "abc12345");
        assertTrue(reset.isFinishing());
        assertEquals("new12345", server.user("13911000102").pwd);
        // no password stored locally: the row sets a first one
        InfoSP.setPwdStatus(app, 0);
        click(profile, R.id.rl_pwd);
        SetPwdActivity set = start(SetPwdActivity.class, next(profile, SetPwdActivity.class));
        // Five characters fall below the 6 to 18 range; a valid pair then sets the password and
        // the local status becomes 1.
        submit(set, R.id.btn_submit, "密码的长度为6到18位", R.id.et_pwd1, "12345", R.id.et_pwd2, "12345");
        submit(set, R.id.btn_submit, "密码设置成功", R.id.et_pwd1, "first123", R.id.et_pwd2, "first123");
        assertTrue(set.isFinishing());
        assertEquals("first123", server.user("13911000102").pwd);
        assertEquals(1, InfoSP.getPwdStatus(app));
    }

    @Test
    public void settingsOpenTheirPagesAndLogOut() {
        SettingActivity setting = start(SettingActivity.class, null);
        // Signed out at first: logout is refused, while the language, notification and UI settings
        // still open.
        submit(setting, R.id.text_logout, "请先登录账号");
        click(setting, R.id.text_language);
        start(LanguageActivity.class, next(setting, LanguageActivity.class));
        click(setting, R.id.text_notify);
        start(NotifyActivity.class, next(setting, NotifyActivity.class));
        click(setting, R.id.text_ui);
        next(setting, UIActivity.class);
        // After signing in, a fresh settings screen opens account management and logs out through
        // its confirm dialog, finishing with result code 2 and the guest phone value stored.
        TestBackend.signIn(app, "13911000103");
        setting = start(SettingActivity.class, null);
        click(setting, R.id.text_account);
        next(setting, AccountManagementActivity.class);
        click(setting, R.id.text_logout);
        dialog().findViewById(R.id.tt_confirm).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(2, shadowOf(setting).getResultCode());
        assertFalse(InfoSP.getLoginState(app));
        assertEquals("游客", InfoSP.getTel(app));
    }

    @Test
    public void startPageIsStoredPerUser() {
        TestBackend.signIn(app, "13911000104");
        UIActivity ui = start(UIActivity.class, null);
        assertEquals("首页", ((TextView) ui.findViewById(R.id.text_page)).getText().toString());
        click(ui, R.id.rl_select);
        dialog().findViewById(R.id.rl_ride).performClick();
        // The chosen start page is stored under the signed-in phone number, and the ride choice is
        // stored as 2.
        assertEquals(2, SettingSP.getPage(app, "13911000104"));
        assertEquals("乘车", ((TextView) ui.findViewById(R.id.text_page)).getText().toString());
    }

    @Test
    public void rebindMovesTheAccountToTheNewPhone() {
        TestBackend.signIn(app, "13911000105");
        AccountManagementActivity account = start(AccountManagementActivity.class, null);
        click(account, R.id.text_exchange);
        RebindActivity rebind = start(RebindActivity.class, next(account, RebindActivity.class));
        // A ten-digit number is refused before any code is sent, and a five-digit code before any
        // request.
        submit(rebind, R.id.text_verify, "请输入正确的手机号码", R.id.et_phone, "1391100010");
        submit(rebind, R.id.text_verify, "验证码已发送", R.id.et_phone, "13911000106");
        submit(rebind, R.id.btn_confirm, "请输入6位数字验证码", R.id.et_code, "12345");
        // Read before the rebind, so the checks after it show that the same user object moved to
        // the new number and the old key is gone.
        GjServer.User user = server.user("13911000105");
        submit(rebind, R.id.btn_confirm, null, R.id.et_code, server.smsCode("13911000106", "modifyPhoneNo"));
        Intent done = next(rebind, OperationSuccessActivity.class);
        assertSame(user, server.user("13911000106"));
        assertNull(server.user("13911000105"));
        assertEquals("13911000106", InfoSP.getTel(app));
        OperationSuccessActivity ok = start(OperationSuccessActivity.class, done);
        assertEquals("更换成功", ((TextView) ok.findViewById(R.id.text_operation_success)).getText().toString());
    }

    @Test
    public void cancellationAsksAboutTheBalanceThenRemovesTheAccount() {
        TestBackend.signIn(app, "13911000107");
        ActivityController<AccountManagementActivity> account = Robolectric.buildActivity(AccountManagementActivity.class).setup();
        click(account.get(), R.id.text_cancellation);
        CancellationConfirmActivity cancel = start(CancellationConfirmActivity.class, next(account.get(), CancellationConfirmActivity.class));
        assertEquals("13911000107", ((TextView) cancel.findViewById(R.id.et_phone)).getText().toString());
        submit(cancel, R.id.btn_confirm, "请输入验证码");
        submit(cancel, R.id.text_verify, "验证码已发送");
        // The stored balance counts hundredths: 250 shows as 2.50 in the confirmation dialog.
        WalletSP.setBalance(app, "250");
        submit(cancel, R.id.btn_confirm, null, R.id.et_code, server.smsCode("13911000107", "cancelAccount"));
        Dialog d = dialog();
        assertEquals("你的余额账户还有2.50元,是否注销", ((TextView) d.findViewById(R.id.tt_hint)).getText().toString());
        d.findViewById(R.id.tt_confirm).performClick();
        Intent done = next(cancel, OperationSuccessActivity.class);
        // This extra tells the success screen that it reports a cancellation.
        assertEquals("cancellation", done.getStringExtra("cancellation"));
        assertNull(server.user("13911000107"));
        assertFalse(InfoSP.getLoginState(app));
        // Pausing and resuming the account screen makes it see the logged-out state and finish.
        account.pause().resume();
        assertTrue(account.get().isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndDialsTheServicePhone() {
        AboutActivity about = start(AboutActivity.class, null);
        assertEquals("版本号：1.3.6", ((TextView) about.findViewById(R.id.text_version)).getText().toString());
        click(about, R.id.rl_tel);
        dialog().findViewById(R.id.tt_call).performClick();
        Intent dial = started(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the service number held in HomeSP, so the expected value is read
        // from there.
        assertEquals(Uri.parse("tel:" + HomeSP.getCustomServicePhone(app)), dial.getData());
        click(about, R.id.rl_agreement);
        next(about, AgreementActivity.class);
        click(about, R.id.rl_privacy);
        next(about, SecretActivity.class);
    }

    @Test
    public void loginElsewhereResetsTheUserAndOffersTheLoginScreen() throws Exception {
        TestBackend.signIn(app, "13911000108");
        // the same account logs in on another phone
        HttpURLConnection other = (HttpURLConnection) new URL(server.url() + "appUser/login").openConnection();
        // A raw login with the same credentials makes the server issue a new token, so the app's
        // next request, made with its old token, is refused.
        other.setDoOutput(true);
        other.getOutputStream().write("{\"phoneNo\":\"13911000108\",\"userPassword\":\"abc12345\",\"businessType\":\"login\"}".getBytes(UTF_8));
        assertEquals(200, other.getResponseCode());
        start(ProfileActivity.class, null);
        // the session dialog, not the loading one shown while the request is out
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录，请重新登录", shadowOf((AlertDialog) d).getMessage().toString());
        // The session ends before any answer: login state is false and the guest phone value is
        // stored.
        assertFalse(InfoSP.getLoginState(app));
        assertEquals("游客", InfoSP.getTel(app));
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // a second end of session, for another reason, shows its own message in the reused dialog
        TestBackend.signIn(app, "13911000109");
        // Removing the token on the server ends this session for a different reason, and the
        // dialog must now show the expiry message in place of the earlier one.
        server.tokens.remove(InfoSP.getToken(app));
        start(ProfileActivity.class, null);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("登录已失效，请重新登录", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
