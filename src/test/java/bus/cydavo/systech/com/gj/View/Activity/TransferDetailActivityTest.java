/*
 * Robolectric tests for the transfer-plan detail screen and the row-list widget it uses. The first
 * test builds the screen from an intent made by TransferFragmentTest and reads the step list of
 * the selected page. It then taps a walk row, checks the points handed to walking navigation, and
 * pages to the other plan. The step list is looked up again after paging rather than reused. The
 * second test drives LinearLayoutForListView directly with a plain ArrayAdapter, checking how it
 * handles a colour divider and a listener set after the rows exist.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.View.Fragment.TransferFragmentTest.laidOut;
import static bus.cydavo.systech.com.gj.View.Fragment.TransferFragmentTest.place;
import static bus.cydavo.systech.com.gj.View.Fragment.TransferFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.amap.api.services.core.LatLonPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.guilder.WalkNaviActivity;
import bus.cydavo.systech.com.gj.View.Custom.LinearLayoutForListView;
import bus.cydavo.systech.com.gj.View.Fragment.TransferFragmentTest;

/** The detail of the tapped plan, its steps, and the guide of a walk. */
@RunWith(RobolectricTestRunner.class)
public class TransferDetailActivityTest {

    @Test
    public void showsTheTappedPlansStepsAndGuidesItsWalk() throws Exception {
        // without plans there is nothing to show
        assertTrue(Robolectric.buildActivity(TransferDetailActivity.class).create().get().isFinishing());

        // Plan index 1 matches the current item asserted below, so the pager opens on the second
        // of its two plans while page 0 holds the other.
        Intent intent = TransferFragmentTest.planFromStationToMall(1);
        TransferDetailActivity a = Robolectric.buildActivity(TransferDetailActivity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.pager_lines);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // laidOut is given the whole decor view, so the list is found wherever the current page
        // put it; rows are then read by child index.
        RecyclerView steps = laidOut(a.getWindow().getDecorView(), R.id.rcv_line_details);
        // my location, the 1路 ride from 鞍山站 to 胜利广场, the walk on, the end
        assertEquals(4, steps.getAdapter().getItemCount());
        // Child 1 is the ride row; the substrings expect the boarding stop, the line name and the
        // alighting stop, each followed by a bar.
        String ride = texts(steps.getChildAt(1));
        assertTrue(ride, ride.contains("鞍山站|1路|") && ride.contains("胜利广场|"));
        assertTrue(texts(steps.getChildAt(3)), texts(steps.getChildAt(3)).contains("万象汇"));

        // Child 2 is the walk row; tapping its guide link must start an activity rather than show
        // something in place.
        steps.getChildAt(2).findViewById(R.id.tt_walk_guid).performClick();
        Intent navi = shadowOf(a).getNextStartedActivity();
        assertEquals(WalkNaviActivity.class.getName(), navi.getComponent().getClassName());
        // start_point must be the stop where the ride ends and end_point the destination; each
        // coordinate is compared with a 1e-9 tolerance because the doubles pass through a
        // Parcelable.
        LatLonPoint from = navi.getParcelableExtra("start_point"), to = navi.getParcelableExtra("end_point");
        assertEquals(place("胜利广场").getLatLonPoint().getLatitude(), from.getLatitude(), 1e-9);
        assertEquals(place("万象汇").getLatLonPoint().getLongitude(), to.getLongitude(), 1e-9);

        // the other plan: 107路 all the way, no walk
        pager.setCurrentItem(0);
        // Idling the main looper lets the page change and the list rebuild run before the list is
        // read again.
        shadowOf(Looper.getMainLooper()).idle();
        steps = laidOut(a.getWindow().getDecorView(), R.id.rcv_line_details);
        // Three rows this time: the start, the single 107路 ride and the end, with no walk row.
        assertEquals(3, steps.getAdapter().getItemCount());
        assertTrue(texts(steps.getChildAt(1)), texts(steps.getChildAt(1)).contains("107路"));
    }

    @Test
    public void aRowListPassesTapsToALateListenerAndAColourDividerFillsNothing() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The divider is given as a colour string through an attribute set rather than as a
        // drawable resource.
        LinearLayoutForListView list = new LinearLayoutForListView(ctx,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.divider, "#FFDDDDDD").build());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, Arrays.asList("1路", "107路")));
        int[] tapped = {-1};
        // The listener is registered after setAdapter has already built the rows, so this only
        // passes if a tap reaches a listener that did not exist when the rows were made.
        list.setOnItemClickListener((position, v) -> tapped[0] = position);
        // Every child is checked, divider or row, so a colour divider that added a full-height
        // filler view would fail here.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildAt(i).getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The last child is the 107路 row at adapter position 1; the one-element array lets the
        // lambda record the position it was given.
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals(1, tapped[0]);
    }
}
