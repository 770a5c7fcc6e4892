package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.TestBackend.waitFor;
import static bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivityTest.text;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.row;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import bus.cydavo.systech.com.gj.Model.Database.LineDao;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/** J14: the lost-item form picks its line on the line search screen. */
@RunWith(RobolectricTestRunner.class)
public class LineSearchActivityTest {

    @Test
    public void lostItemFormPicksLineFromDownloadedList() {
        TestBackend.signInCertified(RuntimeEnvironment.getApplication(), "13960002");
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        tap(apply.findViewById(R.id.rl_station));
        ShadowActivity.IntentForResult req = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(13, req.requestCode);

        LineSearchActivity s = Robolectric.buildActivity(LineSearchActivity.class, req.intent).setup().get();
        waitFor(() -> new LineDao(s).queryAllLine().size() == 3);
        ((EditText) s.findViewById(R.id.et_search)).setText("10");
        View list = s.findViewById(R.id.rc_result);
        assertNull(row(list, "20路"));
        tap(row(list, "107路"));
        assertEquals(9, shadowOf(s).getResultCode());
        assertEquals("107路", shadowOf(s).getResultIntent().getStringExtra("lineName"));

        shadowOf(apply).receiveResult(req.intent, 9, shadowOf(s).getResultIntent());
        assertEquals("107路", text(apply, R.id.text_station));
    }
}
