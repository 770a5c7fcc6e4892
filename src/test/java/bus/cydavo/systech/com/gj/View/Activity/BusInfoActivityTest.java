/*
 * Checks that tapping a bus type on the application form starts BusInfoActivity with an intent for
 * that type. The screen it opens shows the type's title, name, capacity and description, plus a
 * banner with two pictures. The same activity opened with no extras shows a "no details" toast
 * instead.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.View.Fragment.TransferFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bus.cydavo.systech.com.gj.R;

/** A bus type of the application form, with its pictures. */
@RunWith(RobolectricTestRunner.class)
public class BusInfoActivityTest {

    @Test
    public void aTappedBusTypeShowsItsDetailAndPictures() {
        CustomBusApplyActivity form = CustomBusApplyActivityTest.openForm();
        ViewPager pages = form.findViewById(R.id.pager_bus_type);
        // Pages are matched by their text, not their position, so this finds the medium bus page
        // wherever the pager placed it among its created children.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (texts(pages.getChildAt(i)).contains("中型客车")) pages.getChildAt(i).performClick();
        }
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(BusInfoActivity.class.getName(), intent.getComponent().getClassName());

        BusInfoActivity a = Robolectric.buildActivity(BusInfoActivity.class, intent).setup().get();
        String shown = "";
        // Each texts() result ends in a bar, as the expected string shows, so the four views join
        // into one string that is checked at once.
        for (int id : new int[]{R.id.tt_bus_title, R.id.tt_bus_name, R.id.tt_capacity, R.id.tt_bus_info}) shown += texts(a.findViewById(id));
        assertEquals("中型客车介绍|车型：中型客车|载客量：19人|19座空调中巴|", shown);
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner_bus)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        // Built with Robolectric's default intent, which carries none of the extras the tap
        // supplied, so the activity has no bus to show.
        Robolectric.buildActivity(BusInfoActivity.class).setup();
        assertEquals("暂无详情", ShadowToast.getTextOfLatestToast());
    }
}
