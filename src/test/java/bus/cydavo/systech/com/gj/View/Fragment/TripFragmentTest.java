/*
 * Drives the app end to end under Robolectric. A signed-in user saves a line on the line screen,
 * and the main screen's trip tab then lists it. Tapping that row starts the line screen for the
 * same line, and the search bar starts the station search. After the line is unsaved, its row is
 * gone once the main activity has been paused and resumed. Each test ends by stopping
 * TestBackend's polling.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import static bus.cydavo.systech.com.gj.TestBackend.waitFor;
import static bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivityTest.assertOpensLine;
import static bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivityTest.open;
import static bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivityTest.text;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.row;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;
import bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivity;
import bus.cydavo.systech.com.gj.View.Activity.StationSearchActivity;

/** The trip tab lists the lines the signed-in user saved on the line screen. */
@RunWith(RobolectricTestRunner.class)
public class TripFragmentTest {

    @After
    public void stopPolling() {
        TestBackend.stopPolling();
    }

    @Test
    public void tripTabListsSavedLinesAndOpensThem() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "13960001");
        RouteInfoActivity route = open("107路", "107", 1);
        // Waits until the line screen has filled in its end station, which means the line's data
        // has arrived, before the collect button is tapped.
        waitFor(() -> text(route, R.id.tt_end).length() > 0);
        tap(route.findViewById(R.id.tt_collection));
        assertEquals("取消收藏", text(route, R.id.tt_collection));

        // setup() takes the activity through create, start and resume, so the tab tap below can
        // show the trip fragment at once.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        tap(main.findViewById(R.id.rl_trip));
        waitFor(() -> main.findViewById(R.id.rc_collection) != null);
        RecyclerView rc = main.findViewById(R.id.rc_collection);
        // Drops the intents started so far, so that getNextStartedActivity returns the one the row
        // tap starts.
        shadowOf(main).clearNextStartedActivities();
        tap(row(rc, "107路（开往西湖）"));
        assertOpensLine(shadowOf(main).getNextStartedActivity(), "107路", "107", 1);

        tap(main.findViewById(R.id.ll_search));
        // Nothing is cleared first, because the row tap's intent was already taken off the queue
        // by the getNextStartedActivity call above.
        assertEquals(StationSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // unsaved on the line screen, gone from the tab when it shows again
        tap(route.findViewById(R.id.tt_collection));
        assertEquals("收藏", text(route, R.id.tt_collection));
        // Pausing and resuming makes the tab show again. The row is expected to be gone from the
        // same RecyclerView instance only after that.
        c.pause().resume();
        assertNull(row(rc, "107路（开往西湖）"));
    }
}
