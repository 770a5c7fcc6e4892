/*
 * Drives the line/station search screen and the station screen that lists the lines through a
 * station. It also provides the tap and row helpers that other screen tests import. tap clicks the
 * nearest clickable ancestor and reopens ButterKnife's debounce flag by reflection around the
 * click, so repeated taps in one test are not swallowed. The search test checks emoji filtering,
 * no-hit toasts, opening a line or a station, and the history kept in LineSearchDao. An empty box
 * shows that history, which can be cut one row at a time or cleared through a confirm dialog.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.TestBackend.waitFor;
import static bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivityTest.assertOpensLine;
import static bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.cydavo.systech.com.gj.Model.Database.LineSearchDao;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import butterknife.internal.DebouncingOnClickListener;

/** Line/station search with history, and the lines serving a station. */
@RunWith(RobolectricTestRunner.class)
public class StationSearchActivityTest {

    /** The shown text view of a laid-out list (or any view tree) holding this text, or null. */
    public static View row(View list, String shown) {
        // Idling for 100 ms lets pending list updates and layout run before the tree is searched,
        // so callers can wait for a non-null result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return find(list, shown);
    }

    /**
     * Clicks the view as a finger would: the nearest clickable view holding it, a while after the
     * last tap. ButterKnife's double-tap guard is reopened by a later frame, which a test's looper
     * may never run, so it is opened before and after.
     */
    public static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        // Opened before the click in case an earlier tap left it closed.
        openGuard();
        v.performClick();
        // And opened again after the click, so the next tap is not dropped.
        openGuard();
    }

    private static void openGuard() {
        try {
            // The flag is a static field, so it is set with a null target; a missing field fails
            // the test with an AssertionError.
            Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View find(View v, String shown) {
        // Only visible TextViews with exactly this text match; the search goes depth-first in
        // child order and returns the first match.
        if (v instanceof TextView && v.isShown() && shown.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), shown);
            if (f != null) return f;
        }
        return null;
    }

    private static List<String> history() {
        List<String> r = new ArrayList<>();
        for (LineStationSearchResp h : new LineSearchDao(RuntimeEnvironment.getApplication()).queryAll())
            r.add(h.getSearchType() + ":" + ("line".equals(h.getSearchType()) ? h.getLineName() + h.getIsUpDown() : h.getStationName()));
        return r;
    }

    @Test
    public void searchOpensLineAndStationAndKeepsHistoryToDeleteAndClear() {
        TestBackend.server();
        StationSearchActivity a = Robolectric.buildActivity(StationSearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_search);
        RecyclerView rc = a.findViewById(R.id.rc_record);

        // An emoji is dropped on entry, leaving the box empty.
        et.setText("😀");
        assertEquals("", et.getText().toString());
        et.setText("无此线路");
        waitFor(() -> "暂无搜索结果".equals(ShadowToast.getTextOfLatestToast()));

        et.setText("107");
        waitFor(() -> row(rc, "107路（开往鳌峰）") != null);
        tap(row(rc, "107路（开往鳌峰）"));
        Intent route = shadowOf(a).getNextStartedActivity();
        assertOpensLine(route, "107路", "107", 0);
        assertEquals("鳌峰", route.getStringExtra("destination"));

        et.setText("鼓");
        waitFor(() -> row(rc, "鼓楼") != null);
        tap(row(rc, "鼓楼"));
        Intent like = shadowOf(a).getNextStartedActivity();
        assertEquals(LineLikeActivity.class.getName(), like.getComponent().getClassName());
        assertEquals("鼓楼", like.getStringExtra("stationName"));
        // Both opened results were written to the history.
        assertTrue(history().contains("line:107路0"));
        assertTrue(history().contains("station:鼓楼"));

        // an empty box shows the history; one row deleted, then all cleared through the dialog
        et.setText("");
        View station = row(rc, "鼓楼");
        ((ViewGroup) station.getParent().getParent()).findViewById(R.id.img_delete1).performClick();
        assertNull(row(rc, "鼓楼"));
        assertTrue(history().contains("line:107路0"));
        assertFalse(history().contains("station:鼓楼"));
        // The clear row opens a confirm dialog; confirming empties both the store and the list.
        tap(row(rc, "清除历史记录"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("清除搜索历史?", ((TextView) d.findViewById(R.id.tt_hint)).getText().toString());
        d.findViewById(R.id.tt_confirm).performClick();
        assertEquals(0, history().size());
        assertNull(row(rc, "107路（开往鳌峰）"));
    }

    @Test
    public void stationScreenListsItsLinesAndOpensOne() {
        TestBackend.server();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LineLikeActivity.class)
                .putExtra("station", "屏山").putExtra("stationName", "屏山");
        LineLikeActivity a = Robolectric.buildActivity(LineLikeActivity.class, i).setup().get();
        RecyclerView rc = a.findViewById(R.id.rc_lines);
        waitFor(() -> rc.getAdapter() != null);
        assertEquals("屏山", text(a, R.id.tt_station));
        // 1路 both ways, 107路 only towards 鳌峰
        assertEquals(3, rc.getAdapter().getItemCount() - 1);
        assertNull(row(rc, "107路（开往西湖）"));
        tap(row(rc, "1路（开往火车站）"));
        assertOpensLine(shadowOf(a).getNextStartedActivity(), "1路", "1", 1);

        // The same intent, now naming an unknown station, gives the no-result toast.
        i.putExtra("station", "无此站").putExtra("stationName", "无此站");
        Robolectric.buildActivity(LineLikeActivity.class, i).setup();
        waitFor(() -> "暂无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
    }
}
