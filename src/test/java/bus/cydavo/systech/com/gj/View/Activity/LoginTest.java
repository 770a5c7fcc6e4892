/*
 * Drives password login, SMS login, registration and password reset through their screens under
 * Robolectric, against the GjServer that TestBackend returns, and reads the server's users, tokens
 * and SMS codes back to check what each screen sent. The static helpers build an activity through
 * setup, click only after idling the main looper, type (view id, text) pairs before pressing a
 * button, and poll for a toast or for the next started intent. A flow moves one screen at a time:
 * the test takes the intent a screen started off its shadow and builds the next activity from it
 * by hand. Other test classes reuse these helpers.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.VersionSP;
import bus.cydavo.systech.com.gj.Model.Utils.FastDoubleClickUtils;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.Custom.VerifyCode;
import gj.server.GjServer;

/** Password login, SMS login, register, forgot password, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keeps the server object so tests can look up users, issued tokens and pending SMS codes
     * directly.
     */
    private final GjServer server = TestBackend.server();

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views are ready for
        // clicks as soon as this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks after FastDoubleClickUtils' 500 ms guard has passed. */
    static void click(Activity a, int id) {
        // Idling advances the virtual clock and also runs any main-thread task due within that
        // second, so work posted by a previous click has finished before this click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    /** Types each (view id, text) pair, clicks the button and waits for the toast if one is named. */
    static void submit(Activity a, int button, String toast, Object... fields) {
        // The fields alternate an Integer view id with its String text. For example, (edit_phone,
        // "13911000001", et_code, "abc12") is handled at k = 0 and k = 2. An odd count fails at
        // fields[k + 1].
        for (int k = 0; k < fields.length; k += 2) {
            ((EditText) a.findViewById((Integer) fields[k])).setText((String) fields[k + 1]);
        }
        click(a, button);
        // A null toast leaves the caller to check the outcome itself, usually with next.
        if (toast != null) {
            toast(toast);
        }
    }

    /** Waits for the screen to open the next one and returns its intent. */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = started(a);
        // The fully qualified class name is compared, so a look-alike class in another package
        // fails the test.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static Intent started(Activity a) {
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent from the queue, so a found intent must be stored when the poll sees
        // it.
        Intent[] i = new Intent[1];
        TestBackend.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    static void toast(String text) {
        // Only the latest toast is compared, so a matching toast that another toast has replaced
        // does not end the wait.
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types a code into the VerifyCode boxes. */
    static void enterCode(Activity verify, String code) {
        ((VerifyCode) verify.findViewById(R.id.vc_code)).getEditText().setText(code);
    }

    @Test
    public void passwordLoginRemembersTheAccountAndOpensMain() {
        TestBackend.signIn(app, "13911000001");
        // Only the app's login flag is cleared, so the login screen opens logged out for a number
        // the server already knows.
        InfoSP.setLoginState(app, false);
        LoginActivity login = start(LoginActivity.class, null);
        // The five-character password trips the length check before any request. The next line
        // sends a nine-character wrong password, which reaches the server and is rejected.
        submit(login, R.id.btn_login, "密码的长度为6到18位", R.id.edit_phone, "13911000001", R.id.et_code, "abc12");
        submit(login, R.id.btn_login, "手机号或密码错误", R.id.et_code, "abc123456");
        // the number was saved: pick it from the drop-down
        submit(login, R.id.img_drop_down, null, R.id.edit_phone, "");
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.list);
        // getView builds the first row straight from the adapter, with its click listeners, so it
        // can be clicked without laying out the popup's list.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv).performClick();
        assertEquals("13911000001", ((TextView) login.findViewById(R.id.edit_phone)).getText().toString());
        assertFalse(pop.isShowing());
        // Only the password is retyped here; the phone number is the one picked from the
        // drop-down.
        submit(login, R.id.btn_login, null, R.id.et_code, "abc12345");
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // assertSame shows that the token kept in InfoSP is the key under which the server stored
        // this very user object.
        assertSame(server.user("13911000001"), server.tokens.get(InfoSP.getToken(app)));
        // deleting it from the drop-down forgets it
        click(login, R.id.img_drop_down);
        // The popup is fetched again because each tap on the drop-down shows a new window.
        list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_delete).performClick();
        // The deleted row was the only saved account, so the list ends up empty.
        assertTrue(VersionSP.getInstance().getAllAccount(app).isEmpty());
    }

    @Test
    public void loginLinksAndPhoneCheck() {
        LoginActivity login = start(LoginActivity.class, null);
        submit(login, R.id.btn_login, "请输入正确的手机号码", R.id.edit_phone, "2391100");
        click(login, R.id.tt_msg);
        // One screen class serves both SMS login and password reset. The businessType extra tells
        // the two apart.
        assertEquals("login", next(login, MsgLoginActivity.class).getStringExtra("businessType"));
        click(login, R.id.tt_forget);
        assertEquals("retrievePassword", next(login, MsgLoginActivity.class).getStringExtra("businessType"));
        click(login, R.id.tt_register);
        next(login, RegisterActivity.class);
    }

    @Test
    public void smsLoginSendsACodeAndLogsInWithIt() {
        TestBackend.signIn(app, "13911000002");
        InfoSP.setLoginState(app, false);
        MsgLoginActivity msg = start(MsgLoginActivity.class, new Intent().putExtra("businessType", "login"));
        submit(msg, R.id.btn_verify, null, R.id.et_phone, "13911000002");
        // The verify screen gets the number and the business type through the intent, not through
        // shared state.
        Intent i = next(msg, VerifyActivity.class);
        assertEquals("13911000002", i.getStringExtra("tel"));
        assertEquals("login", i.getStringExtra("businessType"));
        VerifyActivity verify = start(VerifyActivity.class, i);
        enterCode(verify, server.smsCode("13911000002", "login"));
        next(verify, MainActivity.class);
        assertTrue(InfoSP.getLoginState(app));
        // Once the code has been used, the server no longer holds it, so the same code cannot log
        // in twice.
        assertNull(server.smsCode("13911000002", "login"));
    }

    @Test
    public void smsLoginRejectsUnregisteredNumbersAndWrongCodes() {
        MsgLoginActivity msg = start(MsgLoginActivity.class, new Intent().putExtra("businessType", "login"));
        submit(msg, R.id.btn_verify, "该手机号未注册，请先注册", R.id.et_phone, "13911000003");
        // A rejected number leaves no code on the server for that business type.
        assertNull(server.smsCode("13911000003", "login"));
        TestBackend.signIn(app, "13911000004");
        VerifyActivity verify = start(VerifyActivity.class, new Intent().putExtra("tel", "13911000004").putExtra("businessType", "login"));
        click(verify, R.id.tt_send);
        // the send's answer clears the boxes: type only after the screen has handled it
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        String code = server.smsCode("13911000004", "login");
        // Whichever of the two fixed codes differs from the real one is typed, so the entry is
        // wrong whatever the server generated.
        enterCode(verify, code.equals("000000") ? "111111" : "000000");
        toast("验证码错误或已过期");
        // A wrong entry does not consume or replace the pending code.
        assertEquals(code, server.smsCode("13911000004", "login"));
    }

    @Test
    public void registerVerifiesThePhoneSetsAPasswordAndLogsIn() {
        RegisterActivity reg = start(RegisterActivity.class, null);
        submit(reg, R.id.btn_verify, "请先同意用户协议和隐私协议", R.id.et_phone, "13911000005");
        // Ticking the agreement first is required; without it the earlier tap only showed the
        // agreement toast.
        click(reg, R.id.img_agreement);
        click(reg, R.id.btn_verify);
        Intent i = next(reg, VerifyActivity.class);
        assertEquals("register", i.getStringExtra("businessType"));
        VerifyActivity verify = start(VerifyActivity.class, i);
        enterCode(verify, server.smsCode("13911000005", "register"));
        i = next(verify, PasswordActivity.class);
        PasswordActivity pwd = start(PasswordActivity.class, i);
        // A letters-only password is rejected first. The next step fixes only the second box,
        // which trips the mismatch check. The last step retypes the first box to match.
        submit(pwd, R.id.btn_submit, "密码必须包含字母和数字", R.id.et_pwd1, "abcdefgh", R.id.et_pwd2, "abcdefgh");
        submit(pwd, R.id.btn_submit, "您两次输入的密码不一致", R.id.et_pwd2, "abcd1234");
        submit(pwd, R.id.btn_submit, null, R.id.et_pwd1, "abcd1234");
        next(pwd, MainActivity.class);
        // The server keeps the password exactly as the form sent it.
        assertEquals("abcd1234", server.user("13911000005").pwd);
        assertEquals("13911000005", InfoSP.getTel(app));
        assertTrue(InfoSP.getLoginState(app));
        // a registered number gets no second code
        reg = start(RegisterActivity.class, null);
        click(reg, R.id.img_agreement);
        submit(reg, R.id.btn_verify, "该手机号已被注册", R.id.et_phone, "13911000005");
    }

    @Test
    public void forgotPasswordSetsANewOneAfterTheCode() {
        TestBackend.signIn(app, "13911000006");
        MsgLoginActivity msg = start(MsgLoginActivity.class, new Intent().putExtra("businessType", "retrievePassword"));
        // In reset mode the register link is hidden.
        assertEquals(View.GONE, msg.findViewById(R.id.tt_register).getVisibility());
        submit(msg, R.id.btn_verify, null, R.id.et_phone, "13911000006");
        VerifyActivity verify = start(VerifyActivity.class, next(msg, VerifyActivity.class));
        enterCode(verify, server.smsCode("13911000006", "retrievePassword"));
        Intent i = next(verify, PasswordActivity.class);
        assertEquals("retrievePassword", i.getStringExtra("businessType"));
        PasswordActivity pwd = start(PasswordActivity.class, i);
        submit(pwd, R.id.btn_submit, null, R.id.et_pwd1, "new12345", R.id.et_pwd2, "new12345");
        // The wait covers both the dialog and its confirm button, since the success dialog appears
        // only after the server has answered.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tt_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_confirm).performClick();
        assertTrue(pwd.isFinishing());
        assertEquals("new12345", server.user("13911000006").pwd);
        // The password screen's result code goes back to the verify screen as the answer to the
        // intent that started it, and verify closes on that answer.
        shadowOf(verify).receiveResult(i, shadowOf(pwd).getResultCode(), null);
        assertTrue(verify.isFinishing());
    }
}
