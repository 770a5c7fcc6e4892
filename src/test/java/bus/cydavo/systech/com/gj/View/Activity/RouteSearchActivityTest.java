/*
 * Covers the place search screen, which returns a PoiItem in the search_result extra. The tests
 * cover a keyword search whose picked row is returned with RESULT_OK, an empty keyword and a
 * keyword with no hits. They also cover the history list, which reruns or clears keywords, and the
 * my-location entry, which needs the location permission. History is checked through the
 * SharedPreferences file it is kept in, and rows are read through TransferFragmentTest's laidOut
 * and texts helpers.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.View.Fragment.TransferFragmentTest.laidOut;
import static bus.cydavo.systech.com.gj.View.Fragment.TransferFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/** The place search the transfer tab opens for its start and end. */
@RunWith(RobolectricTestRunner.class)
public class RouteSearchActivityTest {

    private static String history() {
        // An absent entry reads as an empty string.
        return RuntimeEnvironment.getApplication().getSharedPreferences("poi_search_history", Context.MODE_PRIVATE).getString("poi_history", "");
    }

    @Test
    public void aSearchedPlaceIsReturnedAndTheKeywordKept() {
        ActivityController<RouteSearchActivity> c = Robolectric.buildActivity(RouteSearchActivity.class).setup();
        RouteSearchActivity a = c.get();
        EditText et = a.findViewById(R.id.et_search);
        et.setText("广场");
        // Idling the main looper lets the text change's own work run before the search action is
        // fired.
        shadowOf(Looper.getMainLooper()).idle();
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rc = a.findViewById(R.id.rcv_search_result);
        TestBackend.waitFor(() -> rc.getAdapter().getItemCount() == 2);

        // laidOut gives the list after layout, so child 1, the second hit, exists.
        View row = laidOut(a.getWindow().getDecorView(), R.id.rcv_search_result).getChildAt(1);
        assertTrue(texts(row), texts(row).startsWith("立山广场|") && texts(row).endsWith("|立山区|"));
        row.performClick();
        // A row click sets RESULT_OK and puts the picked item in the search_result extra.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        PoiItem picked = shadowOf(a).getResultIntent().getParcelableExtra("search_result");
        assertEquals("立山广场", picked.getTitle());
        assertEquals(41.1530, picked.getLatLonPoint().getLatitude(), 1e-6);
        c.destroy();
        // The keyword is looked for in the stored history only after the activity is destroyed.
        assertTrue(history(), history().contains("广场"));
    }

    @Test
    public void anEmptyKeyShowsNoLoadingAndAKeyWithoutHitsEmptiesTheList() {
        RouteSearchActivity a = Robolectric.buildActivity(RouteSearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_search);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword must not show the loading dialog, whether that dialog was never made or
        // was made and is hidden.
        assertTrue(a.getShowing() == null || !a.getShowing().isShowing());
        // Setting the text alone, with no search action, brings up the two hits.
        et.setText("广场");
        RecyclerView rc = a.findViewById(R.id.rcv_search_result);
        TestBackend.waitFor(() -> rc.getAdapter().getItemCount() == 2);
        et.setText("车站");
        shadowOf(Looper.getMainLooper()).idle();
        // A keyword without hits shows tt_nodata and empties the list of the earlier hits.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tt_nodata).getVisibility());
        assertEquals(0, rc.getAdapter().getItemCount());
    }

    @Test
    public void myLocationNeedsThePermissionAndHistoryRerunsAndClears() {
        RouteSearchActivity a = Robolectric.buildActivity(RouteSearchActivity.class).setup().get();
        // Without the permission the tap asks for it; the denial is then fed in by hand with
        // request code 9.
        a.findViewById(R.id.view_location_bg).performClick();
        // asked for, then denied
        a.onRequestPermissionsResult(9, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(a.getString(R.string.error_location), ShadowToast.getTextOfLatestToast());
        // A denial toasts the error but leaves the screen open.
        assertTrue(!a.isFinishing());

        EditText et = a.findViewById(R.id.et_search);
        et.setText("车站");
        shadowOf(Looper.getMainLooper()).idle();
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> a.findViewById(R.id.tt_nodata).getVisibility() == View.VISIBLE);
        et.setText("");
        // the history list is back: its row runs the keyword again
        RecyclerView rc = laidOut(a.getWindow().getDecorView(), R.id.rcv_search_result);
        // With an empty box the list holds the history: row 0 is the keyword searched above, and
        // row 1 clears the history.
        assertEquals("车站|", texts(rc.getChildAt(0)));
        rc.getChildAt(0).performClick();
        assertEquals("车站", et.getText().toString());
        et.setText("");
        laidOut(a.getWindow().getDecorView(), R.id.rcv_search_result).getChildAt(1).performClick();
        assertEquals("", history());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        a.findViewById(R.id.view_location_bg).performClick();
        PoiItem mine = shadowOf(a).getResultIntent().getParcelableExtra("search_result");
        assertEquals("我的位置", mine.getTitle());
        // With the permission granted, the tap returns 我的位置 at once, with no coordinates.
        assertNull(mine.getLatLonPoint());
    }
}
