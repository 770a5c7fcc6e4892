/*
 * Builds MainActivity against TestBackend and checks the home tab's server-fed content: the banner
 * pager, the weather text and icon, the transfer fragment inside frame_transfer, and two news
 * items stored through NewsDao. It then checks the refresh rule, which keys on the time saved in
 * VersionSP. A pause and resume right away leaves that time unchanged. Backdating it by three
 * hours makes the next resume store a new time.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

import bus.cydavo.systech.com.gj.Model.Database.NewsDao;
import bus.cydavo.systech.com.gj.Model.SharedPreference.VersionSP;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeTabShowsTheServersBannersWeatherNewsAndRefreshesAfterTwoHours() {
        TestBackend.server();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager banners = main.findViewById(R.id.pager_banner);
        // The banners arrive asynchronously, so the test polls until the adapter exists and has
        // items before it reads any counts.
        TestBackend.waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
        // two banners, repeated for endless swiping, starting on the first one
        assertEquals(600, banners.getAdapter().getCount());
        // With 2 banners, 600 items means 300 copies of the pair. Item 300 gives 300 % 2 = 0,
        // which is banner index 0.
        assertEquals(300, banners.getCurrentItem());
        assertEquals("晴 26℃", ((TextView) main.findViewById(R.id.tt_weather)).getText().toString());
        ImageView icon = main.findViewById(R.id.img_weather);
        // getCreatedFromResId checks which drawable resource the icon was inflated from, so no
        // pixels need comparing.
        assertEquals(R.drawable.sunny, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNotNull(main.findViewById(R.id.frame_transfer).findViewById(R.id.text_query));
        assertEquals(2, new NewsDao(main).queryMsgs().size());

        // back on the screen: no new request within 2 h, a new one after
        String time = VersionSP.getInstance().getTime(main);
        // This resume comes right after the first load, well inside two hours, so the stored time
        // must stay the same.
        controller.pause().resume();
        assertEquals(time, VersionSP.getInstance().getTime(main));
        // 3 × 3,600,000 ms = 10,800,000 ms, which is three hours and past the two-hour threshold.
        VersionSP.getInstance().setTime(main, new Date(new Date().getTime() - 3 * 3600_000L));
        String old = VersionSP.getInstance().getTime(main);
        controller.pause().resume();
        // The refresh request finishes asynchronously, so the test polls until the stored time
        // differs from the backdated one.
        TestBackend.waitFor(() -> !old.equals(VersionSP.getInstance().getTime(main)));
    }
}
