package bus.cydavo.systech.com.gj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgVerifyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.RegisterReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Presenter.Business.CertBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.LoginBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.MsgBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.MsgVerifyBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.RegisterBusiness;
import gj.server.GjServer;

/**
 * The stand-in backend started once for the test run, with the app's host settings pointed at it,
 * and a wait that runs the main looper until a request's result has arrived.
 */
public final class TestBackend {
    private static GjServer server;
    private static final List<ActivityController<?>> polling = new ArrayList<>();

    public static synchronized GjServer server() {
        if (server == null) {
            server = GjServer.start(0);
            System.setProperty("gj.base_url", server.url());
            System.setProperty("gj.bus_url", server.url());
        }
        return server;
    }

    /** Starts a screen that polls on its own thread while shown; {@link #stopPolling()} stops it. */
    public static <T extends Activity> T openPolling(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        polling.add(c);
        return c.get();
    }

    /** For a test's end: its polling screens stop, so that none asks the server during the next test. */
    public static void stopPolling() {
        for (ActivityController<?> c : polling) {
            c.pause().stop().destroy();
        }
        polling.clear();
    }

    /** Runs one Business call that reports to a Handler and returns the Message code it sent. */
    public static int call(Consumer<Handler> business) {
        AtomicInteger what = new AtomicInteger(-1);
        business.accept(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what.set(msg.what);
            }
        });
        waitFor(() -> what.get() != -1);
        return what.get();
    }

    /** Registers the phone with password "abc12345" through the app's SMS, verify and register chain, then logs in. */
    public static void signIn(Context context, String phone) {
        server();
        call(h -> MsgBusiness.sendMessage(context, new MsgReq(phone, "register"), h));
        MsgVerifyReq verify = new MsgVerifyReq();
        verify.setPhoneNo(phone);
        verify.setBusinessType("register");
        verify.setMessageCode(server.smsCode(phone, "register"));
        call(h -> MsgVerifyBusiness.verifyMsg(context, verify, h));
        RegisterReq register = new RegisterReq();
        register.setPhoneNo(phone);
        register.setUserPassword("abc12345");
        call(h -> RegisterBusiness.register(context, register, h));
        LoginBodyReq login = new LoginBodyReq();
        login.setBusinessType("login");
        login.setPhoneNo(phone);
        login.setUserPassword("abc12345");
        if (call(h -> LoginBusiness.login(context, login, h)) != 0) {
            throw new AssertionError("login failed");
        }
    }

    /** Signs in and passes real-name certification through CertBusiness. */
    public static void signInCertified(Context context, String phone) {
        signIn(context, phone);
        if (call(h -> CertBusiness.certify(context, new IdInfo("张三", "210302199001011234", "20200101-20400101"), h)) != 0) {
            throw new AssertionError("certification failed");
        }
        InfoSP.setCertState(context, true, phone); // as CertTwoActivity does on success
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // counted, not timed: Robolectric's clock stands still in instrumented code
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (i == 500) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
