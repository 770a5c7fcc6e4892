/*
 * Runs real Business calls through the app's network chain against the test server, then checks
 * both the locally stored results and the server's own state.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.TestBackend;

/** The app's request chain (Business → Obs → Service → RetrofitUtl) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendChainTest {

    @Test
    public void registerThenLoginKeepsTheServersTokenAndDecryptsTheRealNameRecord() {
        Context context = RuntimeEnvironment.getApplication();
        TestBackend.signInCertified(context, "13800000001");

        assertTrue(InfoSP.getLoginState(context));
        // The token stored locally maps, in the server's tokens map, to the very user object
        // registered for this phone, not merely to an equal one.
        assertSame(TestBackend.server().user("13800000001"), TestBackend.server().tokens.get(InfoSP.getToken(context)));
        // stored encrypted with the token's key, read back through AESUtil
        assertEquals("张三", InfoSP.getIdInfo(context).getUserName());
    }

    @Test
    public void noTramRunningIsStillAnAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        TestBackend.call(h -> StationBusiness.downloadSites(context, h)); // the smart-rail lines kept
        // Reflection reaches the server's private tram list. The same server serves the whole run,
        // so the finally block restores the list.
        List<Object> trams = ReflectionHelpers.getField(TestBackend.server(), "trams");
        List<Object> all = new ArrayList<>(trams);
        trams.clear(); // the stand-in then reports no vehicle
        try {
            // An empty vehicle list still gives Message code 0 from getCarLocation and not a
            // failure code.
            assertEquals(0, TestBackend.call(h -> LocationBusiness.getCarLocation(context, h)));
        } finally {
            trams.addAll(all);
        }
    }
}
