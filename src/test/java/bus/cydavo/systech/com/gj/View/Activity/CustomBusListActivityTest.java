/*
 * Sends one application through the form helpers, then opens CustomBusListActivity. The current
 * month lists it as under review, with its submit time. Tapping the row opens
 * CustomBusInfoActivity showing the contact, the start, the default bus type and an empty remark.
 * Picking a date a year earlier shows the empty view in place of the list.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.View.Fragment.TransferFragmentTest.laidOut;
import static bus.cydavo.systech.com.gj.View.Fragment.TransferFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/** The user's custom bus applications of a month, and one in detail. */
@RunWith(RobolectricTestRunner.class)
public class CustomBusListActivityTest {

    @Test
    public void thisMonthsApplicationIsListedAndOpensItsDetail() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "13970000371");
        CustomBusApplyActivityTest.apply(CustomBusApplyActivityTest.openForm(), "13970000371");

        CustomBusListActivity a = Robolectric.buildActivity(CustomBusListActivity.class).setup().get();
        RecyclerView rc = a.findViewById(R.id.rc_record);
        // The list loads asynchronously. Exactly one row is expected because this phone has sent
        // only one application.
        TestBackend.waitFor(() -> rc.getAdapter() != null && rc.getAdapter().getItemCount() == 1);
        // The row is taken through laidOut from the window's decor view, so that row 0 exists as a
        // view that can be read and clicked.
        View row = laidOut(a.getWindow().getDecorView(), R.id.rc_record).getChildAt(0);
        assertTrue(texts(row), texts(row).startsWith("公司团建|审核中|提交时间："));
        row.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        CustomBusInfoActivity info = Robolectric.buildActivity(CustomBusInfoActivity.class, intent).setup().get();
        String shown = texts(info.getWindow().getDecorView());
        // apply types no remark, and no type is chosen, so the detail shows the "none" placeholder
        // and the form's first bus type.
        assertTrue(shown, shown.contains("联系人：李四|") && shown.contains("鞍山站|") && shown.contains("车型：中型客车|")
                && shown.contains("备注：无|"));

        // a year earlier: none
        CustomBusApplyActivityTest.pickTime(a, R.id.tt_date, 0, 0);
        TestBackend.waitFor(() -> a.findViewById(R.id.view_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rc.getVisibility());
        assertEquals("暂无申请记录|", texts(a.findViewById(R.id.tt_none)));
    }
}
