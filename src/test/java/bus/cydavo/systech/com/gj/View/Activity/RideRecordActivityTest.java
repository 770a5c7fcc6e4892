/*
 * Checks the ride-record list for a signed-in user with one ride recorded on the server, then
 * picks the same month a year back through the month picker and expects an empty list with the
 * none view. The picker is driven by walking its view tree by child index, so any change to the
 * picker's layout breaks the test.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RideRecordActivityTest {

    @Test
    public void listsThisMonthsRidesAndAnEmptyPickedMonth() {
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13980000401";
        TestBackend.signIn(ctx, phone);
        // The fare of 200 must show as 2.00元, that is divided by 100 with two decimals.
        TestBackend.server().ride(phone, "1路", "火车站", "人民广场", 200);
        RideRecordActivity a = Robolectric.buildActivity(RideRecordActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_ride_record);
        TestBackend.waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.include_none).getVisibility());
        // Measuring and laying out the list by hand makes its first row view exist for
        // getChildAt(0).
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("1路", ((TextView) row.findViewById(R.id.tt_lineName)).getText().toString());
        assertEquals("2.00元", ((TextView) row.findViewById(R.id.tt_price)).getText().toString());
        assertEquals("二维码支付", ((TextView) row.findViewById(R.id.tt_pay_type)).getText().toString());

        // the same month a year back: no rides there
        a.findViewById(R.id.tt_month).performClick();
        TestBackend.waitFor(() -> true);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The indexes follow the picker's layout: content's first child holds the panel, whose
        // child 1 holds the wheels with years first, and whose child 0 holds the confirm button at
        // index 2.
        ViewGroup box = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup panel = (ViewGroup) box.getChildAt(0);
        WheelView years = (WheelView) ((ViewGroup) panel.getChildAt(1)).getChildAt(0);
        // Stepping the year wheel back one item leaves the month wheel alone, giving the same
        // month of the previous year.
        years.setCurrentItem(years.getCurrentItem() - 1);
        ((ViewGroup) panel.getChildAt(0)).getChildAt(2).performClick(); // confirm
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        // The month label uses the "yyyy - MM" pattern, with spaces around the dash.
        assertEquals(new SimpleDateFormat("yyyy - MM").format(c.getTime()), ((TextView) a.findViewById(R.id.tt_month)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.include_none).getVisibility());
        assertEquals("暂无乘车记录", ((TextView) a.findViewById(R.id.tt_none)).getText().toString());
    }
}
