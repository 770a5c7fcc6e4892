/*
 * Runs the app's start-up as a user would. It starts the test server and launches the launcher
 * activity. On each step it accepts shown dialogs, advances the main looper and launches whatever
 * screen was started next, until the home tab's banner pager has items. It then checks the order
 * of screens and that the first banner URL points at the test server.
 */
package bus.cydavo.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
/**
 * The start: the stand-in server, then the manifest's launcher activity under Robolectric; prints each
 * screen (class and texts) as the user moves on (agree, the splash timer, the first-run guide) until
 * MainActivity's home tab shows the server's banners. Run: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void startShowsGuideWelcomeThenHomeWithBanners() throws Exception {
        dalvik.system.CloseGuard.setEnabled(false); // keeps leak reports of unclosed cursors off the screen log
        System.out.println("stand-in server at " + TestBackend.server().url());
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> screens = new ArrayList<>();
        Activity a = null;
        ViewPager banners = null;
        // At most 500 steps of 200 ms of looper time each, about 100 s in all, so a stuck flow
        // ends in the assertions and does not hang.
        for (int step = 0; step < 500 && banners == null; step++) {
            // intent is the launch intent on the first pass and afterwards the last started
            // activity. It is null when no new screen appeared, and then the current activity a is
            // kept.
            if (intent != null) {
                a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                screens.add(a.getClass().getSimpleName());
                print(a.getClass().getSimpleName(), a.getWindow().getDecorView());
            }
            // getShownDialogs also returns dialogs that have since closed, hence the isShowing
            // check before acting on one.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    print("  dialog", d.getWindow().getDecorView());
                    act(d);
                }
            }
            // idleFor moves Robolectric's clock forward so delayed posts such as a splash timer
            // run; the real sleep gives request threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // launched once.
            intent = shadowOf(a).getNextStartedActivity();
            ViewPager p = a.findViewById(R.id.pager_banner);
            // The pager must be visible and have an adapter with items, so an empty or hidden
            // banner area keeps the loop going.
            if (p != null && p.isShown() && p.getAdapter() != null && p.getAdapter().getCount() > 0) {
                banners = p;
                print("MainActivity home tab", a.getWindow().getDecorView());
                System.out.println("  banners: " + HomeSP.getBanners(a));
            }
        }
        // The launcher leads to the guide, then the welcome screen, then the main screen, each
        // launched once.
        assertEquals("[GuideActivity, WelcomeActivity, MainActivity]", screens.toString());
        assertTrue(banners != null && banners.getChildCount() > 0);
        assertEquals(TestBackend.server().url() + "img/banner1.png", HomeSP.getBanners(a).get(0));
    }

    /** What a user does: agree to the agreement, page through the first-run guide and tap its last page. */
    private static void act(Dialog d) {
        // The agreement dialog comes first: if its agree button exists, that is clicked and the
        // guide is left for a later step.
        View agree = d.findViewById(R.id.tt_agree);
        ViewPager guide = d.findViewById(R.id.pager_guidance);
        if (agree != null) {
            agree.performClick();
        } else if (guide != null) {
            // Jumps to the last guide page, then clicks each laid-out page image that has a
            // listener.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            for (int i = 0; i < guide.getChildCount(); i++) {
                View img = guide.getChildAt(i).findViewById(R.id.guide_img);
                if (img.hasOnClickListeners()) {
                    img.performClick();
                }
            }
        }
    }

    private static void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(title + ": " + texts);
    }

    private static void collect(View v, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
