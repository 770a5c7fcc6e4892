/*
 * Tests the bus-transfer planner inside the home tab. It covers choosing start and end places
 * through RouteSearchActivity results, the validation toasts, keeping only plans whose lines are
 * stored in AllLineDao, swap and clear, my-location queries with their runtime permission, and the
 * search history kept by TransferSearchDao. setUp empties both tables. openHome builds
 * MainActivity, waits for the line list to be stored, and finds the transfer fragment's view,
 * which pick, click and plans then act on. The static helpers are public for use from other tests.
 * planFromStationToMall runs a whole search on a fresh instance and returns the plan-detail intent
 * it produces.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.CityData;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.TransferSearchRecord;
import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.TransferBean;
import bus.cydavo.systech.com.gj.Model.Database.AllLineDao;
import bus.cydavo.systech.com.gj.Model.Database.TransferSearchDao;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;
import bus.cydavo.systech.com.gj.View.Activity.RouteSearchActivity;
import bus.cydavo.systech.com.gj.View.Activity.TransferDetailActivity;

/** The transfer tab of the home page plans bus routes between two places. */
@RunWith(RobolectricTestRunner.class)
public class TransferFragmentTest {
    /**
     * main and root are set by openHome, and pick, click and plans use them, so openHome must come
     * first.
     */
    private MainActivity main;
    private View root;

    /** The app's database helper outlives a test: start with no history and no stored lines. */
    @Before
    public void setUp() throws Exception {
        // Both tables are cleared before every test, so history rows and the stored line list come
        // only from what each test inserts or what the server provides.
        new TransferSearchDao(RuntimeEnvironment.getApplication()).deleteAll();
        new AllLineDao(RuntimeEnvironment.getApplication()).deleteAll();
    }

    /** MainActivity from the start; its home tab holds the transfer fragment, once the line list is stored. */
    private void openHome() {
        TestBackend.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // When a test has already inserted lines, this wait passes at once, and the tab reads only
        // those lines.
        TestBackend.waitFor(() -> !new AllLineDao(main).query().isEmpty());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // The transfer view sits in HomeFragment's child fragment manager, so the activity's own
        // manager would not find it.
        root = home.getChildFragmentManager().findFragmentById(R.id.frame_transfer).getView();
    }

    public static PoiItem place(String title) {
        // Scans CityData's places for an exact title match. An unknown title throws AssertionError
        // naming the title, which fails the test at once.
        for (PoiItem p : CityData.get().places) if (p.getTitle().equals(title)) return p;
        throw new AssertionError(title);
    }

    /** Puts the device at the point: the last known position of the LocationManager. */
    public static void locateAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(1000);
        // The shadow LocationManager returns this fix as the GPS provider's last known location to
        // the code under test.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The texts of a view tree, joined by "|". */
    public static String texts(View v) {
        // A TextView contributes its text plus "|" and is not descended into. Other leaf views
        // contribute "". For example, two TextViews reading 万象汇 and 鞍山站 give "万象汇|鞍山站|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    public static RecyclerView laidOut(View root, int id) {
        RecyclerView rc = root.findViewById(id);
        // Measure spec 0 is UNSPECIFIED with size 0. The explicit 1000×4000 layout makes the
        // RecyclerView create and bind child rows, and without it getChildCount stays 0.
        rc.measure(0, 0);
        rc.layout(0, 0, 1000, 4000);
        return rc;
    }

    /** Clicks tt_start or tt_end and answers the place search it opens with the place. */
    private void pick(int field, PoiItem place) {
        click(field);
        // Removes the intent the field click started for a result, so the next pick sees only its
        // own request.
        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RouteSearchActivity.class.getName(), sent.intent.getComponent().getClassName());
        // Delivers RESULT_OK with the place under "search_result" back to main, as if the search
        // screen had returned it.
        shadowOf(main).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().putExtra("search_result", place));
    }

    private void click(int id) {
        // Idling before the click lets earlier results and posted work reach the view first.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    /** Waits for the plans; returns the shown rows. */
    private RecyclerView plans() {
        RecyclerView rc = laidOut(root, R.id.rc_method);
        // The plans arrive asynchronously. The adapter can fill after the first layout, so the
        // list is laid out again to bind the new rows.
        TestBackend.waitFor(() -> rc.getVisibility() == View.VISIBLE && rc.getAdapter() != null && rc.getAdapter().getItemCount() > 0);
        laidOut(root, R.id.rc_method);
        return rc;
    }

    /** As the plan detail starts from it: my location (a fix at 鞍山站) to 万象汇, then the tapped plan's detail intent. */
    public static Intent planFromStationToMall(int row) throws Exception {
        // A plain new instance gets no JUnit lifecycle, so setUp is called by hand.
        TransferFragmentTest t = new TransferFragmentTest();
        t.setUp();
        locateAt(41.1117, 122.9932);
        t.openHome();
        // A PoiItem titled 我的位置 with no point makes the query use the device position set by
        // locateAt.
        t.pick(R.id.tt_start, new PoiItem("我的位置", null, "我的位置", ""));
        t.pick(R.id.tt_end, place("万象汇"));
        t.click(R.id.text_query);
        // the location asks for its permission first; once granted the plans come
        TestBackend.waitFor(() -> shadowOf(t.main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(t.main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // No permission dialog appears under Robolectric. The request is granted in the shadow
        // application, and then the activity's result callback is called directly.
        t.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        t.plans().getChildAt(row).performClick();
        return shadowOf(t.main).getNextStartedActivity();
    }

    @Test
    public void myLocationToAPlaceListsThePlansOfBothLinesAndOpensTheTappedOne() throws Exception {
        // Row 1 is tapped, so the detail intent carries index 1.
        Intent detail = planFromStationToMall(1);

        assertEquals(TransferDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<TransferBean> plans = detail.getParcelableArrayListExtra("search_line_result");
        assertEquals(2, plans.size());
        assertEquals(1, detail.getIntExtra("index", -1));
        // fastest first: 107路 rides to the mall, 1路 leaves a walk from 胜利广场
        assertEquals("107路(鞍山站--千山风景区)", plans.get(0).nameList.get(0).busLineName);
        assertEquals("1路(鞍山西站--立山广场)", plans.get(1).nameList.get(0).busLineName);
        assertEquals("我的位置", plans.get(0).eachLineBeanList.get(0).getPlaceName());
        // The search just run is stored as history row 0.
        List<TransferSearchRecord> history = new TransferSearchDao(RuntimeEnvironment.getApplication()).loadAll();
        assertEquals("我的位置", history.get(0).getStartStation());
        assertEquals("万象汇", history.get(0).getEndStation());
    }

    @Test
    public void queryChecksThePlacesAndKeepsOnlyRoutesOfTheLocalLines() {
        // Only 1路 is stored before the tab opens, so 107路 plans are dropped.
        new AllLineDao(RuntimeEnvironment.getApplication()).insertAllLine(Collections.singletonList("1路"));
        openHome();

        click(R.id.text_query);
        // A query with no start place stops at a toast.
        assertEquals("请先选择起点地址", ShadowToast.getTextOfLatestToast());
        pick(R.id.tt_start, place("鞍山站"));
        pick(R.id.tt_end, place("鞍山站"));
        // Picking the start place again as the end is refused with this toast.
        assertEquals("不能和开始地点相同哦~", ShadowToast.getTextOfLatestToast());
        pick(R.id.tt_end, new PoiItem("近处", new LatLonPoint(41.1125, 122.9935), "鞍山站北口", ""));
        click(R.id.text_query);
        // The distance check's toast is polled for instead of being read right after the click.
        TestBackend.waitFor(() -> "两点之间距离太近了".equals(ShadowToast.getTextOfLatestToast()));

        pick(R.id.tt_end, place("万象汇"));
        click(R.id.text_query);
        RecyclerView rc = plans();
        // the local list (read when the tab opened) lacks 107路, so only the 1路 plan stays
        assertEquals(1, rc.getAdapter().getItemCount());
        assertTrue(texts(rc.getChildAt(0)), texts(rc.getChildAt(0)).contains("1路(鞍山西站--立山广场)"));

        // swap, then clear the start: no query without both places
        click(R.id.img_exchange);
        // Each field is a TextView, so texts gives its text plus "|". The swapped order is end
        // then start.
        assertEquals("万象汇|鞍山站|", texts(root.findViewById(R.id.tt_start)) + texts(root.findViewById(R.id.tt_end)));
        click(R.id.img_clear);
        // With the start cleared, the query button is disabled.
        assertFalse(root.findViewById(R.id.text_query).isEnabled());

        // my location outside the city gives no plan
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locateAt(39.9, 116.4);
        pick(R.id.tt_start, new PoiItem("我的位置", null, "我的位置", ""));
        click(R.id.text_query);
        TestBackend.waitFor(() -> "暂无换乘方案".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier 1路 row is gone: a query with no plan empties the list rather than keeping
        // the old results.
        assertEquals(0, rc.getAdapter().getItemCount());
    }

    @Test
    public void aHistoryRowRunsItsSearchAgainAndItsDeleteRemovesIt() {
        TransferSearchDao dao = new TransferSearchDao(RuntimeEnvironment.getApplication());
        PoiItem a = place("鞍山站"), b = place("万象汇");
        // Only the first record gets real coordinates, taken from CityData, because it is the one
        // searched again below.
        dao.insertRecord(new TransferSearchRecord("鞍山站", "万象汇", a.getLatLonPoint().getLongitude(),
                a.getLatLonPoint().getLatitude(), b.getLatLonPoint().getLongitude(), b.getLatLonPoint().getLatitude()));
        // All four coordinates are -1, and this record is only displayed and deleted.
        dao.insertRecord(new TransferSearchRecord("鞍山西站", "鞍钢医院", -1, -1, -1, -1));
        openHome();

        RecyclerView rows = laidOut(root, R.id.rc_record);
        // The record inserted last is shown at row 0, with its text in the form "start -> end".
        assertEquals("鞍山西站 -> 鞍钢医院|", texts(rows.getChildAt(0)));
        rows.getChildAt(0).findViewById(R.id.img_delete).performClick();
        assertEquals(1, dao.loadAll().size());

        // The list is laid out again after the delete, so row 0 is the surviving 鞍山站 record.
        // Clicking it fills the fields and reruns the search.
        laidOut(root, R.id.rc_record).getChildAt(0).performClick();
        assertEquals("鞍山站", ((TextView) root.findViewById(R.id.tt_start)).getText().toString());
        // Here the line list comes from the server rather than a pre-inserted table, so both plans
        // are kept.
        assertEquals(2, plans().getAdapter().getItemCount());
    }
}
