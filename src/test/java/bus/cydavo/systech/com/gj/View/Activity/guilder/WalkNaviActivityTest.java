/*
 * Robolectric test of walking navigation. Without both points the screen finishes during create.
 * With both, it works out a walking route and shows its guidance in the first child of navi_view,
 * whose second child exits. The guidance is awaited because it arrives only after the init, route
 * and start steps have run.
 */
package bus.cydavo.systech.com.gj.View.Activity.guilder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/** Walking navigation between the two points of a plan's walk. */
@RunWith(RobolectricTestRunner.class)
public class WalkNaviActivityTest {

    @Test
    public void guidesFromTheStopToTheDestinationUntilExited() {
        // with a point missing it closes at once
        Intent half = new Intent(RuntimeEnvironment.getApplication(), WalkNaviActivity.class)
                .putExtra("end_point", new LatLonPoint(41.1038, 123.0230));
        // Only end_point is given, so create() alone must already have finished the screen.
        assertTrue(Robolectric.buildActivity(WalkNaviActivity.class, half).create().get().isFinishing());

        // The full intent copies half and adds the start_point it lacked.
        WalkNaviActivity a = Robolectric.buildActivity(WalkNaviActivity.class,
                new Intent(half).putExtra("start_point", new LatLonPoint(41.1066, 123.0045))).setup().get();
        ViewGroup navi = a.findViewById(R.id.navi_view);
        TextView guide = (TextView) navi.getChildAt(0);
        // init → route → start: the guidance text of the walk from 胜利广场 to 万象汇, east-south-east
        TestBackend.waitFor(() -> guide.getText().length() > 0);
        // The pattern accepts 向东 or 向东南 and any distance from 1000 to 1999 metres, so small
        // routing differences do not fail the test.
        assertTrue(guide.getText().toString(), guide.getText().toString().matches("向东南?步行1\\d{3}米，到达目的地"));
        assertFalse(a.isFinishing());
        // Child 1 is the exit control; its tap finishes the screen.
        navi.getChildAt(1).performClick();
        assertTrue(a.isFinishing());
    }
}
