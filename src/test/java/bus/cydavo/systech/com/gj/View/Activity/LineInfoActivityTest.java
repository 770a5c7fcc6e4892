package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.TestBackend.waitFor;
import static bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivityTest.locateAt;
import static bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivityTest.text;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.row;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LinesReq;
import bus.cydavo.systech.com.gj.Presenter.Business.LinesBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/** Smart-rail line detail with its live vehicles, opened from the guide's line list. */
@RunWith(RobolectricTestRunner.class)
public class LineInfoActivityTest {

    @After
    public void stopPolling() {
        TestBackend.stopPolling();
    }

    private static LineInfoActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LineInfoActivity.class).putExtra("lineName", "T1线");
        return TestBackend.openPolling(LineInfoActivity.class, i);
    }

    @Test
    public void showsStationStripNearestStationAndNextTram() {
        Context ctx = RuntimeEnvironment.getApplication();
        // nearer 潘墩 than 白湖亭, though not when latitude and longitude are taken for each other
        locateAt(LocationManager.GPS_PROVIDER, 26.055, 119.324);
        TestBackend.call(h -> LinesBusiness.downloadLines(ctx, new LinesReq(1, 500), h));

        // first visit: the line data is downloaded, the first station is chosen
        LineInfoActivity a = open();
        waitFor(() -> text(a, R.id.tt_start).length() > 0);
        assertEquals("三江口", text(a, R.id.tt_start));
        assertEquals("达道", text(a, R.id.tt_end));
        assertEquals("首:07:00  末:21:00", text(a, R.id.tt_first_last));

        // with the data kept, the station nearest to the user is chosen and the next tram shown
        LineInfoActivity b = open();
        View far = b.findViewById(R.id.list_far);
        waitFor(() -> row(far, "--站") == null && text(b, R.id.tt_current).equals("当前车站：潘墩"));
        assertTrue(row(far, "0站") != null || row(far, "1站") != null || row(far, "2站") != null
                || row(far, "3站") != null || row(far, "4站") != null);

        tap(b.findViewById(R.id.tt_exchange));
        assertEquals("达道", text(b, R.id.tt_start));
        assertEquals("三江口", text(b, R.id.tt_end));
        assertEquals("当前车站：潘墩", text(b, R.id.tt_current));
    }
}
