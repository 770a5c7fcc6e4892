/*
 * Opens the real-time line screen through TestBackend's polling helper and checks the line's ends,
 * hours, the station nearest a set location fix, the distance to the next bus and the direction
 * switch. assertBusDistance works out the expected distance itself from the seed file's
 * up-direction stations and from the bus list fetched straight from the server, then compares it
 * with the shown text. Other tests cover the notice banner with its notice screen, and an unknown
 * line. Polling is stopped after each test, and several helpers here are public or package-level
 * because the station search test imports them.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.TestBackend.waitFor;
import static bus.cydavo.systech.com.gj.View.Activity.StationSearchActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusInfoResp;
import bus.cydavo.systech.com.gj.Model.Utils.CoordinatesUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/** Real-time line detail and its notice, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RouteInfoActivityTest {

    @After
    public void stopPolling() {
        // Ends the polling the opened screens started, so it does not carry on into the next test.
        TestBackend.stopPolling();
    }

    /** Grants location and puts a last known fix at the provider. */
    static void locateAt(String provider, double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.server();
        // Both location permissions are granted so the screen may read the last known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Stamped with the current time so the fix reads as recent.
        l.setTime(System.currentTimeMillis());
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setLocationEnabled(true);
        lm.setProviderEnabled(provider, true);
        lm.setLastKnownLocation(provider, l);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static RouteInfoActivity open(String lineName, String lineNo, int isUpDown) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RouteInfoActivity.class)
                .putExtra("lineName", lineName).putExtra("lineNo", lineNo).putExtra("isUpDown", isUpDown);
        // Screens are opened only through openPolling, which the @After method pairs with
        // stopPolling.
        return TestBackend.openPolling(RouteInfoActivity.class, i);
    }

    /** The intent opens the line screen for this line and direction. */
    public static void assertOpensLine(Intent i, String lineName, String lineNo, int isUpDown) {
        assertEquals(RouteInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(lineName, i.getStringExtra("lineName"));
        assertEquals(lineNo, i.getStringExtra("lineNo"));
        // The default of -1 matches neither direction, so a missing extra fails the check.
        assertEquals(isUpDown, i.getIntExtra("isUpDown", -1));
    }

    @Test
    public void showsStationsNearestStationNextBusAndSwitchesDirection() throws Exception {
        // a plain GPS fix at 鼓楼 (26.0877, 119.2966), the 4th of 8 stations
        locateAt(LocationManager.NETWORK_PROVIDER, 26.0877, 119.2966);
        RouteInfoActivity a = open("1路", "1", 0);
        // A numeric tt_time is taken as the sign that the line data has loaded.
        waitFor(() -> text(a, R.id.tt_time).matches("\\d+"));

        assertEquals("火车站", text(a, R.id.tt_start));
        assertEquals("达道", text(a, R.id.tt_end));
        assertEquals("首06:00·末22:30", text(a, R.id.tt_price_start_end));
        assertEquals("当前车站:鼓楼", text(a, R.id.tt_current));
        // the server's buses as they stand now, handed to the screen as its poll does
        List<BusInfoResp> buses;
        // The bus list is read from the server's own endpoint, so the expected distance is worked
        // out from exactly what the screen is handed.
        try (Reader r = new InputStreamReader(new URL(TestBackend.server().url() + "BusService/services/BusService/getBusInfoByLineNo?lineNo=1").openStream(), UTF_8)) {
            buses = new Gson().fromJson(r, new TypeToken<List<BusInfoResp>>() { }.getType());
        }
        a.onGetWaitSuccess(buses);
        // Station 4 is 鼓楼, the station the location fix is nearest to.
        assertBusDistance(a, buses, 4);

        // a tap on the last station
        tap(row(a, 7));
        assertEquals("当前车站:达道", text(a, R.id.tt_current));
        assertTrue(text(a, R.id.tt_far_dis), text(a, R.id.tt_far_dis).matches("[1-7]站/\\d+\\.\\dkm|已到站"));

        // the other direction keeps the chosen station, now the first one
        tap(a.findViewById(R.id.tt_exchange));
        assertEquals("达道", text(a, R.id.tt_start));
        assertEquals("火车站", text(a, R.id.tt_end));
        row(a, 7);
        View first = row(a, 0);
        assertEquals("达道", ((TextView) first.findViewById(R.id.tt_station_name)).getText().toString());
        TextView info = first.findViewById(R.id.arrive_info);
        // The first station of the new direction shows its arrival line: either no bus, or a bus
        // standing there.
        assertTrue(info.isShown() && info.getText().toString().matches("暂无车辆信息|车辆\\S+已到站\n"));
    }

    /**
     * The screen shows the distance along the line from the last bus before station {@code label},
     * measured on the seed's WGS-84 stations and bus positions, or that a bus stands at it.
     */
    static void assertBusDistance(Activity a, List<BusInfoResp> buses, int label) throws Exception {
        JsonArray up;
        try (Reader r = new InputStreamReader(RouteInfoActivityTest.class.getResourceAsStream("/gj-seed.json"), UTF_8)) {
            up = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject().getAsJsonArray("up");
        }
        BusInfoResp last = null;
        for (BusInfoResp b : buses) {
            // An up bus whose isStation equals the label stands at that station, so the screen
            // must say 已到站 and nothing else is checked.
            if (b.getIsUpDown() == 0 && b.getIsStation() == label) {
                assertEquals("已到站", text(a, R.id.tt_far_dis));
                return;
            }
            // Among up buses before the station, the one with the largest absolute isStation is
            // kept, which is the nearest bus behind it; with buses at 2 and -3 before label 4, the
            // one at -3 wins.
            if (b.getIsUpDown() == 0 && Math.abs(b.getIsStation()) < label && (last == null || Math.abs(b.getIsStation()) > Math.abs(last.getIsStation()))) {
                last = b;
            }
        }
        // With no bus behind the station, the screen must show the placeholder text.
        if (last == null) {
            assertEquals("--站/--km", text(a, R.id.tt_far_dis));
            return;
        }
        // A positive isStation starts the walk at that station's coordinates; a negative one
        // starts at the bus's own position, heading to station 1 - isStation. For label 4,
        // isStation 2 sums 2→3→4, and isStation -2 sums bus→3→4.
        int from = last.getIsStation() > 0 ? last.getIsStation() : 1 - last.getIsStation();
        double[] p = last.getIsStation() > 0 ? stop(up, from) : new double[]{last.getLat(), last.getLng()};
        double m = 0;
        // Each pass adds the leg from p to station i, then moves p to station i, so a walk
        // starting at a station adds a zero leg first. Distance takes longitude before latitude,
        // hence index 1 before index 0.
        for (int i = from; i <= label; p = stop(up, i++)) {
            m += CoordinatesUtil.Distance(p[1], p[0], stop(up, i)[1], stop(up, i)[0]);
        }
        String shown = text(a, R.id.tt_far_dis);
        // The station count is the label minus the absolute isStation, so 2 in both examples
        // above.
        assertTrue(shown, shown.startsWith((label - Math.abs(last.getIsStation())) + "站/"));
        // The km figure is parsed from after the slash; the tolerance of 0.051 allows for
        // one-decimal rounding (0.05) plus a little.
        assertEquals(shown, m / 1000, Double.parseDouble(shown.replaceAll(".*/|km", "")), 0.051);
    }

    /** {lat, lng} of the seed station with this label. */
    private static double[] stop(JsonArray up, int label) {
        // Labels start at 1; each station entry holds latitude at index 1 and longitude at index
        // 2.
        JsonArray s = up.get(label - 1).getAsJsonArray();
        return new double[]{s.get(1).getAsDouble(), s.get(2).getAsDouble()};
    }

    /** The row of a station, scrolled into view. */
    static View row(Activity a, int position) {
        RecyclerView rc = a.findViewById(R.id.rc_line);
        rc.scrollToPosition(position);
        // Idling the main looper for 100 ms lets the scroll lay out the row; a position that is
        // still unbound gives a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rc.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void lineNoticeRotatesIntoBannerAndOpensNoticeScreen() {
        TestBackend.server();
        RouteInfoActivity a = open("1路", "1", 0);
        waitFor(() -> text(a, R.id.tt_notice).length() > 0);
        assertEquals("线路调整", text(a, R.id.tt_notice));

        tap(a.findViewById(R.id.ll_notice));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The intent started by the banner tap is used to build the notice screen, so the extras
        // it carries are what gets checked.
        BusNoticeActivity n = Robolectric.buildActivity(BusNoticeActivity.class, next).setup().get();
        assertEquals("线路调整", text(n, R.id.tt_title));
        assertEquals("1路因道路施工临时绕行华林路。", text(n, R.id.tt_content));
        assertTrue(text(n, R.id.tt_publish).contains("2024-05-01 08:00:00"));

        // a line without notices hides the banner
        RouteInfoActivity b = open("20路", "20", 0);
        waitFor(() -> b.findViewById(R.id.ll_notice).getVisibility() == View.GONE);
    }

    @Test
    public void unknownLineSaysSoAndHasNoOtherDirection() {
        TestBackend.server();
        RouteInfoActivity a = open("999路", "999", 0);
        // The unknown line only toasts; the direction switch then has nothing to switch to and
        // says 暂无数据.
        waitFor(() -> "暂无线路信息".equals(ShadowToast.getTextOfLatestToast()));
        tap(a.findViewById(R.id.tt_exchange));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }
}
