/*
 * Drives the Me tab of MainActivity and checks where each row leads, first logged out and then
 * logged in. meTab builds the activity and switches to the tab. tap clicks one view and reports
 * either the simple class name of the screen it started or the latest toast text, so a single
 * string assertion covers both outcomes. The logged-in test signs in through TestBackend, then
 * certifies and reloads the profile through CertBusiness and ProfileBusiness, so the rows that
 * were gated open their screens.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.cydavo.systech.com.gj.Presenter.Business.CertBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.ProfileBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /**
     * Set by meTab and read by tap, so meTab must run before any tap.
     */
    private MainActivity main;

    private MainActivity meTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a row; the simple name of the screen it opened, or the toast it showed. */
    private String tap(int id) {
        // Clears earlier toasts, so a toast text returned here can only come from this click.
        ShadowToast.reset();
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // getShortClassName gives, for example, ".View.Activity.LoginActivity". The greedy ".*\\."
        // strips everything up to the last dot, leaving "LoginActivity".
        return next != null ? next.getComponent().getShortClassName().replaceAll(".*\\.", "") : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loggedOutRowsAskForLoginOrOpenTheirScreen() {
        TestBackend.server();
        meTab();
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.text_nike_name)).getText().toString());
        assertEquals("LoginActivity", tap(R.id.text_nike_name));
        // All six rows, while logged out, show the login toast instead of starting a screen.
        for (int id : new int[]{R.id.rl_wallet, R.id.rl_cert, R.id.rl_billing, R.id.rl_satisfy, R.id.rl_find_lost, R.id.rl_face}) {
            assertEquals("请先登录账号", tap(id));
        }
        // open and screens are parallel arrays of seven entries each: the id at index i must open
        // the screen at index i.
        int[] open = {R.id.img_setting, R.id.rl_trip, R.id.rl_pingfen, R.id.rl_use_help, R.id.rl_about, R.id.rl_collection, R.id.text_glory};
        String[] screens = {"SettingActivity", "RemindActivity", "EvaluationActivity", "RideAssistanceActivity", "AboutActivity",
                "CollectionActivity", "GloryActivity"};
        for (int i = 0; i < open.length; i++) {
            assertEquals(screens[i], tap(open[i]));
        }
    }

    @Test
    public void loggedInRowsNeedTheCertificationThenOpen() {
        Context ctx = RuntimeEnvironment.getApplication();
        TestBackend.signIn(ctx, "13950002");
        meTab();
        // Polls until the shown nick name matches the server's record for this phone, which means
        // the profile has loaded.
        TestBackend.waitFor(() -> TestBackend.server().user("13950002").nick.equals(
                ((TextView) main.findViewById(R.id.text_nike_name)).getText().toString()));
        assertEquals("ProfileActivity", tap(R.id.text_nike_name));
        // Before certification the wallet row answers with a toast, while the cert row opens the
        // first certification step.
        assertEquals("请先实名认证", tap(R.id.rl_wallet));
        assertEquals("CertOneActivity", tap(R.id.rl_cert));

        // Certification is submitted first and the profile is fetched afterward, so the profile
        // the rows read reflects the certified state.
        TestBackend.call(h -> CertBusiness.certify(ctx, new IdInfo("张三", "210302199001011234", "20200101-20400101"), h));
        TestBackend.call(h -> ProfileBusiness.profile(ctx, h));
        int[] rows = {R.id.rl_cert, R.id.rl_wallet, R.id.rl_billing, R.id.rl_satisfy, R.id.rl_find_lost, R.id.rl_face};
        // Once certified, the cert row leads to CertPassActivity instead of CertOneActivity, and
        // the other five rows open their own screens.
        String[] screens = {"CertPassActivity", "WalletActivity", "InvoiceActivity", "SatisfyActivity", "LoseThingsActivity", "FaceOneActivity"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i], tap(rows[i]));
        }
    }
}
