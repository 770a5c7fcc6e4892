/*
 * Walks the smart-rail guide screen through the test backend in one test: its opened-lines page
 * starts empty, a refresh fills it, and tapping a line starts the line's info screen with that
 * line's name. Tapping the third tab title moves the pager to index 2, where the first and last
 * times are listed. A second instance started with the "page" extra "2" opens on pager index 1,
 * colours its tabs to mark that one as selected and opens the route map full screen in a dialog.
 * The row and tap helpers come from StationSearchActivityTest.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.TestBackend.waitFor;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.row;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/** The smart-rail guide (opened only by intent): opened lines, route map, first/last times. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceActivityTest {

    @Test
    public void guideDownloadsLinesOpensOneAndSwitchesTabs() {
        TestBackend.server();
        GuidanceActivity a = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
        View page = a.findViewById(R.id.pager_guide);
        assertEquals(0, ((ViewPager) page).getCurrentItem());
        // The first fragment is the opened-lines page; its view is kept to search for rows after
        // the refresh.
        View open = a.getSupportFragmentManager().getFragments().get(0).getView();
        // Before any refresh the page shows its empty view with a retry link.
        assertEquals(View.VISIBLE, open.findViewById(R.id.include_none).getVisibility());
        tap(open.findViewById(R.id.tt_refresh));
        waitFor(() -> row(open, "T1线:三江口——达道") != null);
        tap(row(open, "T1线:三江口——达道"));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(LineInfoActivity.class.getName(), info.getComponent().getClassName());
        // The intent carries only the part of the row before the colon as lineName.
        assertEquals("T1线", info.getStringExtra("lineName"));

        // a tap on the third title shows the first/last times
        tap(row(a.findViewById(R.id.indicator_guide), "智轨首末班车"));
        assertEquals(2, ((ViewPager) page).getCurrentItem());
        assertNotNull(row(page, "T1线首末班时间：07:00 - 21:00"));

        // page "2" opens on the route map; its image opens full screen
        GuidanceActivity b = Robolectric.buildActivity(GuidanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuidanceActivity.class).putExtra("page", "2")).setup().get();
        // The extra "2" maps to pager index 1, the route-map page, not to index 2.
        assertEquals(1, ((ViewPager) b.findViewById(R.id.pager_guide)).getCurrentItem());
        View tabs = b.findViewById(R.id.indicator_guide);
        // The selected tab's text colour differs from the unselected one, so the tab strip follows
        // the page the extra chose.
        assertEquals(Color.parseColor("#FF499FF7"), ((TextView) row(tabs, "智轨路线查询")).getCurrentTextColor());
        assertEquals(Color.parseColor("#FF333333"), ((TextView) row(tabs, "已开通线路")).getCurrentTextColor());
        assertNotNull(row(b.findViewById(R.id.pager_guide), "T1线:三江口——达道"));
        // Tapping the map image opens a dialog holding a photo view.
        tap(b.findViewById(R.id.img_line_map));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.photoview));
    }
}
