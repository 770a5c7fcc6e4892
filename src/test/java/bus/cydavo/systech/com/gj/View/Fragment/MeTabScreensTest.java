/*
 * Signs in a user, saves one bus line through CollectDao under that user's phone, and walks the Me
 * tab's screens from MainActivity. click performs a click and runs the main looper. open removes
 * the next started intent, checks its target class, and builds that activity from the intent so
 * the test can continue inside it. title reads a screen's tt_title header. The lost-and-found row
 * is checked twice. Before certification it is refused with a toast. After the CertBusiness and
 * ProfileBusiness calls it opens LoseThingsActivity.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BusCollection;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.cydavo.systech.com.gj.Model.Database.CollectDao;
import bus.cydavo.systech.com.gj.Presenter.Business.CertBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.ProfileBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.Activity.CollectionActivity;
import bus.cydavo.systech.com.gj.View.Activity.GloryActivity;
import bus.cydavo.systech.com.gj.View.Activity.LoseThingsActivity;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;
import bus.cydavo.systech.com.gj.View.Activity.RemindActivity;
import bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivity;

/** The Me tab's lost-and-found entry and its reminder, honour and saved-lines screens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabScreensTest {

    private static void click(View v) {
        v.performClick();
        // Idling after the click lets posted work, such as fragment transactions and activity
        // starts, run before the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // open expects the last click to have started a screen, and the assertion pins which one
        // it was.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The activity is built from the recorded intent, so it receives the extras the caller put
        // on it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tt_title)).getText().toString();
    }

    @Test
    public void meTabOpensLostAndFoundOnceCertifiedAndItsOtherScreens() {
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13913000301";
        TestBackend.signIn(ctx, phone);
        BusCollection saved = new BusCollection();
        saved.setLineName("1路");
        saved.setLineNo("1");
        saved.setIsUpDown("0");
        saved.setDestination("火车站");
        // The saved line carries the same phone number that was passed to signIn.
        saved.setPhoneNo(phone);
        new CollectDao(ctx).insertCollection(saved);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_me));
        // The empty loop removes every intent recorded during startup, so later
        // getNextStartedActivity calls see only the screens these clicks open.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        // The Me fragment is found by its class-name tag, and its view is the root for every row
        // lookup below.
        View me = main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName()).getView();
        click(me.findViewById(R.id.rl_find_lost));
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        // A null next intent confirms the toast came with no screen start.
        assertNull(shadowOf(main).getNextStartedActivity());

        click(me.findViewById(R.id.rl_trip));
        assertEquals("出行提醒", title(open(main, RemindActivity.class)));
        click(me.findViewById(R.id.text_glory));
        GloryActivity glory = open(main, GloryActivity.class);
        assertEquals("我的荣誉", title(glory));
        click(glory.findViewById(R.id.back));
        // Tapping back on the honour screen finishes it.
        assertTrue(glory.isFinishing());

        click(me.findViewById(R.id.rl_collection));
        CollectionActivity collection = open(main, CollectionActivity.class);
        RecyclerView lines = collection.findViewById(R.id.rc_collection);
        // The list fills asynchronously, so the test polls for the single saved line to be bound.
        TestBackend.waitFor(() -> lines.getChildCount() == 1);
        View row = lines.getChildAt(0);
        // The row title joins the line name and destination: "1路" + "（开往" + "火车站" + "）".
        assertEquals("1路（开往火车站）", ((TextView) row.findViewById(R.id.tt_lineName)).getText().toString());
        click(row);
        Intent route = shadowOf(collection).getNextStartedActivity();
        assertEquals(RouteInfoActivity.class.getName(), route.getComponent().getClassName());
        // Tapping a saved line opens RouteInfoActivity and passes the line name as the "lineName"
        // extra.
        assertEquals("1路", route.getStringExtra("lineName"));

        // certified, and the profile the app refreshes says so
        TestBackend.call(h -> CertBusiness.certify(ctx, new IdInfo("张三", "210302199001011234", "20200101-20400101"), h));
        TestBackend.call(h -> ProfileBusiness.profile(ctx, h));
        click(me.findViewById(R.id.rl_find_lost));
        // After certification and the profile reload, the same row now starts LoseThingsActivity,
        // and open asserts that target.
        open(main, LoseThingsActivity.class);
    }
}
