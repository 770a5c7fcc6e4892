package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.TestBackend.waitFor;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.row;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bus.cydavo.systech.com.gj.Model.Database.LineDao;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/**
 * The line picker of the lost-item form (the form's side is in LostAndFoundTest): the
 * downloaded lines are kept, filtered by the typed text, and one is handed back, or none.
 */
@RunWith(RobolectricTestRunner.class)
public class LineSearchActivityTest {

    @Test
    public void keepsLinesFiltersThemAndHandsBackThePickedOne() {
        TestBackend.server();
        LineSearchActivity s = Robolectric.buildActivity(LineSearchActivity.class).setup().get();
        waitFor(() -> new LineDao(s).queryAllLine().size() == 3);
        ((EditText) s.findViewById(R.id.et_search)).setText("10");
        View list = s.findViewById(R.id.rc_result);
        assertNull(row(list, "1路"));
        assertNull(row(list, "20路"));
        tap(row(list, "107路"));
        assertTrue(s.isFinishing());
        assertEquals(9, shadowOf(s).getResultCode());
        assertEquals("107路", shadowOf(s).getResultIntent().getStringExtra("lineName"));

        // the same day the kept list serves; cancel hands back nothing
        LineSearchActivity c = Robolectric.buildActivity(LineSearchActivity.class).setup().get();
        ((EditText) c.findViewById(R.id.et_search)).setText("20");
        assertTrue(row(c.findViewById(R.id.rc_result), "20路") != null);
        tap(c.findViewById(R.id.tt_cancel));
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
    }
}
