/*
 * Robolectric test of the offline trip planner screen. Station suggestions come from downloaded
 * data and fill whichever box has focus. A query shows line, fare, stop count and travel time, and
 * swapping the boxes reruns the search in the other direction. An unknown station gives a toast
 * and hides the result panel.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.TestBackend.waitFor;
import static bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivityTest.text;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.row;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/** The offline smart-rail trip planner (opened only by intent). */
@RunWith(RobolectricTestRunner.class)
public class TripQueryActivityTest {

    @Test
    public void plansDirectRideWithFareStopsAndTimeFromDownloadedStations() {
        // The server is reached through TestBackend before the screen is built, so the station
        // download has somewhere to go.
        TestBackend.server();
        TripQueryActivity a = Robolectric.buildActivity(TripQueryActivity.class).setup().get();
        EditText start = a.findViewById(R.id.et_start), end = a.findViewById(R.id.et_end);
        View list = a.findViewById(R.id.list);

        // suggestions come from the downloaded stations and fill the focused box
        start.requestFocus();
        // The text is set again on every poll, retriggering the lookup, so a suggestion row can
        // appear once the stations have arrived.
        waitFor(() -> {
            start.setText("三江");
            return row(list, "三江口") != null;
        });
        // Tapping a suggestion writes its name into the focused box, here the start box.
        tap(row(list, "三江口"));
        assertEquals("三江口", start.getText().toString());
        end.requestFocus();
        // One character, 达, is enough for 达道 to be listed for the end box.
        end.setText("达");
        tap(row(list, "达道"));
        assertEquals("达道", end.getText().toString());

        tap(a.findViewById(R.id.text_query));
        assertEquals("T1线", text(a, R.id.tt_line_name));
        assertEquals("2.00元", text(a, R.id.tt_price));
        assertEquals("5站", text(a, R.id.tt_num));
        assertEquals("约20分钟", text(a, R.id.tt_time));
        assertNotNull(row(list, "开往达道"));

        // swapped: the same ride the other way, fare of a shorter one
        tap(a.findViewById(R.id.img_exchange));
        // The swap alone refreshes the result: the stop count and the reversed direction row
        // appear without another query tap.
        assertEquals("达道", start.getText().toString());
        assertEquals("5站", text(a, R.id.tt_num));
        assertNotNull(row(list, "开往三江口"));
        // From 达道 to 白湖亭 is a shorter ride, so the fare drops to 1.00元 and the time to about 8
        // minutes.
        end.setText("白湖亭");
        tap(a.findViewById(R.id.text_query));
        assertEquals("1.00元", text(a, R.id.tt_price));
        assertEquals("约8分钟", text(a, R.id.tt_time));

        // A name not among the stations gives the no-plan toast and hides ll_method_info instead
        // of leaving the previous plan on screen.
        end.setText("无此站");
        tap(a.findViewById(R.id.text_query));
        assertEquals("暂无出行方案", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_method_info).getVisibility());
    }
}
