/*
 * Checks the main screen under Robolectric: the first-run guide, the five bottom tabs, the
 * back-press toast, the start tab kept per user, the profile refresh, and the update flow that
 * downloads a package and opens the installer from both the main screen and Settings. shown()
 * finds the one fragment in R.id.frame that is not hidden, and each tab check relies on it. Tests
 * opened with TestBackend.openPolling start background refresh work, which stopPolling ends after
 * every test.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.SettingSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.VersionSP;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.Fragment.CodeFragment;
import bus.cydavo.systech.com.gj.View.Fragment.DiscoverFragment;
import bus.cydavo.systech.com.gj.View.Fragment.HomeFragment;
import bus.cydavo.systech.com.gj.View.Fragment.MeFragment;
import bus.cydavo.systech.com.gj.View.Fragment.TripFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void stopPolling() {
        // Background refreshing started by a test would otherwise keep running and touch the next
        // test's state.
        TestBackend.stopPolling();
    }

    private static Fragment shown(MainActivity main) {
        // Only fragments placed in R.id.frame and not hidden count. More than one fails the test,
        // and none gives null.
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame && !f.isHidden()) {
                assertTrue("two tabs shown", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void firstRunGuideTabsAndBackTwice() {
        TestBackend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog guide = ShadowDialog.getLatestDialog();
        // On a first run the guide dialog is shown over the main screen.
        assertTrue(guide.isShowing());
        ViewPager pager = guide.findViewById(R.id.pager_guidance);
        assertEquals(4, pager.getAdapter().getCount());
        // The pager jumps to the last of its four pages without animation, and idling lets it lay
        // out that page.
        pager.setCurrentItem(3, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View img = pager.getChildAt(i).findViewById(R.id.guide_img);
            // Only the guide image that has a click listener reacts, and clicking it closes the
            // guide and records that it was seen.
            if (img.hasOnClickListeners()) img.performClick();
        }
        assertFalse(guide.isShowing());
        assertTrue(VersionSP.getInstance().getGuideStatus(main));

        assertTrue(shown(main) instanceof HomeFragment);
        // The tabs are visited in this order and end on home, so the last step checks the return
        // to the first tab.
        int[] tabs = {R.id.rl_trip, R.id.rl_code, R.id.rl_discover, R.id.rl_me, R.id.rl_home};
        Class<?>[] frags = {TripFragment.class, CodeFragment.class, DiscoverFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Fragment f = shown(main);
            assertEquals(frags[i], f.getClass());
            assertTrue(f.getView().isShown());
        }
        // Ending on the home tab leaves the stored current page at 0.
        assertEquals(0, SettingSP.getCurrentPage(main));

        // The first back press only shows a toast and does not finish the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void defaultTabOfTheUserAndProfileRefresh() {
        Context ctx = RuntimeEnvironment.getApplication();
        TestBackend.signInCertified(ctx, "13950001");
        // Page 2 stored for this number makes the main screen open on the code tab.
        SettingSP.setPage(ctx, "13950001", 2);
        TestBackend.server().user("13950001").nick = "小王";
        // the ride tab refreshes its code on its own thread while shown
        MainActivity main = TestBackend.openPolling(MainActivity.class, null);
        assertTrue(shown(main) instanceof CodeFragment);
        // The server-side nickname reaches InfoSP through the profile refresh that the main screen
        // runs on start.
        TestBackend.waitFor(() -> "小王".equals(InfoSP.getNickName(ctx)));
        // and the home request's: left unanswered, it shows its update dialog in the next test
        TestBackend.waitFor(() -> !VersionSP.getInstance().getTime(ctx).isEmpty());
    }

    @Test
    public void updateDialogDownloadsThePackageAndOpensTheInstaller() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        TestBackend.server();
        // Setting the installed version to 1.3.0 makes the server's newer version trigger the
        // update dialog.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionName = "1.3.0";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tt_update) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本(V1.3.6)", ((android.widget.TextView) update.findViewById(R.id.tt_tip)).getText().toString());
        update.findViewById(R.id.tt_update).performClick();
        // storage permission asked first, then the unknown-sources setting
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        update.findViewById(R.id.tt_update).performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(ctx.getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.tt_update).performClick();
        assertEquals("正在下载新版本，请稍候", ShadowToast.getTextOfLatestToast());
        // the installer intent, once the download has finished (other starts are skipped)
        android.content.Intent[] started = {null};
        // Started intents are drained one by one, and any that lack the package-archive MIME type
        // are dropped until the installer intent appears.
        TestBackend.waitFor(() -> {
            android.content.Intent i = shadowOf(main).getNextStartedActivity();
            if (i != null && "application/vnd.android.package-archive".equals(i.getType())) started[0] = i;
            return started[0] != null;
        });
        android.content.Intent install = started[0];
        // The installer's content URI is opened as a zip, and a first entry named version.txt
        // shows the downloaded file itself was handed over.
        java.util.zip.ZipInputStream apk = new java.util.zip.ZipInputStream(ctx.getContentResolver().openInputStream(install.getData()));
        assertEquals("version.txt", apk.getNextEntry().getName());

        // the settings row offers the same version and installs the package now downloaded
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_update).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertEquals("发现新版本(V1.3.6)", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tt_tip)).getText().toString());
        shadowOf(setting).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // without install permission: coming back from the unknown-sources screen leaves Settings open
        shadowOf(ctx.getPackageManager()).setCanRequestPackageInstalls(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_update).performClick();
        android.content.Intent sources = shadowOf(setting).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, sources.getAction());
        shadowOf(setting).receiveResult(sources, android.app.Activity.RESULT_CANCELED, null);
        // Cancelling the unknown-sources screen leaves Settings open, and a later tap with
        // installs allowed goes straight to the installer.
        assertFalse(setting.isFinishing());
        shadowOf(ctx.getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_update).performClick();
        // The settings path hands over the same content URI as the main screen's install, so it
        // reuses the downloaded file.
        assertEquals(install.getData(), shadowOf(setting).getNextStartedActivity().getData());
    }
}
