/*
 * Checks the custom bus hub's three buttons: apply starts the form, process starts the list, and
 * back finishes the hub. The main looper is idled after each click so the next click is not
 * swallowed.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bus.cydavo.systech.com.gj.R;

/** The custom bus hub (opened by intent only) leads to the application form and the list. */
@RunWith(RobolectricTestRunner.class)
public class CustomBusActivityTest {

    @Test
    public void applyOpensTheFormAndProcessTheList() {
        CustomBusActivity a = Robolectric.buildActivity(CustomBusActivity.class).setup().get();
        a.findViewById(R.id.img_apply).performClick();
        assertEquals(CustomBusApplyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Running the main looper between clicks lets the next click through, in the same way the
        // form test's submit helper relies on.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.img_process).performClick();
        assertEquals(CustomBusListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
