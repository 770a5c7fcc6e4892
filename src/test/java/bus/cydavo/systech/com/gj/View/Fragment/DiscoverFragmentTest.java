/*
 * Drives MainActivity to the discover tab against TestBackend. It checks that the banner pager
 * moves to another page by itself, and that tapping the third article tile starts WebActivity with
 * the expected url and title extras.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;
import bus.cydavo.systech.com.gj.View.Activity.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Test
    public void bannerTurnsAndAnArticleTileOpensTheWebScreen() {
        // The backend is set up before setup() builds the activity, so it is already in place
        // while the activity starts.
        TestBackend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_discover).performClick();
        // Runs the main-looper work queued by the tab click, such as the fragment switch, before
        // the banner pager is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager banner = main.findViewById(R.id.viewpager_banner);
        int first = banner.getCurrentItem();
        // Robolectric's main clock is paused, so idleFor moves it 6 seconds ahead and runs the
        // delayed posts due by then. The banner's automatic turn has to fire within that window
        // for the page to differ from first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotEquals(first, banner.getCurrentItem());

        RecyclerView list = main.findViewById(R.id.list_discovery);
        // Exactly three tiles are bound, so index 2 is the last one.
        assertEquals(3, list.getChildCount());
        list.getChildAt(2).performClick();
        // getNextStartedActivity removes and returns the intent the tile click started. It does
        // not launch that activity.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.bus-group.example/", web.getStringExtra("url"));
        assertEquals("鞍山市交运集团", web.getStringExtra("title"));
    }
}
