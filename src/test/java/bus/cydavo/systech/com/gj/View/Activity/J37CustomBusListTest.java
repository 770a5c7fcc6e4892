package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.View.Fragment.J15TransferPlanningTest.laidOut;
import static bus.cydavo.systech.com.gj.View.Fragment.J15TransferPlanningTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusReq;
import bus.cydavo.systech.com.gj.Presenter.Business.CustomBusBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Fragment.J15TransferPlanningTest;
import bus.cydavo.systech.com.gj.TestBackend;
import bus.cydavo.systech.com.gj.View.iView.CustomBusView;

/** J37: the user's custom bus applications of a month, and one in detail. */
@RunWith(RobolectricTestRunner.class)
public class J37CustomBusListTest {

    @Before
    public void setUp() throws Exception {
        J15TransferPlanningTest.enableClicks();
    }

    @Test
    public void thisMonthsApplicationIsListedAndOpensItsDetail() {
        Context ctx = RuntimeEnvironment.getApplication();
        TestBackend.signIn(ctx, "13970000371");
        CustomBusReq req = new CustomBusReq();
        req.setCustomTitle("公司团建");
        req.setUserName("李四");
        req.setUserPhone("13970000371");
        req.setStartTime("2030-05-01 08:00:00");
        req.setEndTime("2030-05-01 18:00:00");
        req.setStartSite("鞍山站");
        req.setEndSite("千山风景区");
        req.setNumber(30);
        req.setPurpose("旅游");
        req.setTypeId(1);
        AtomicBoolean sent = new AtomicBoolean();
        CustomBusBusiness business = new CustomBusBusiness();
        business.attach(new CustomBusView() {
            public void onSuccess() { sent.set(true); }
            public void onFailed(String msg) { throw new AssertionError(msg); }
        });
        business.submit(ctx, req);
        TestBackend.waitFor(sent::get);

        CustomBusListActivity a = Robolectric.buildActivity(CustomBusListActivity.class).setup().get();
        RecyclerView rc = a.findViewById(R.id.rc_record);
        TestBackend.waitFor(() -> rc.getAdapter() != null && rc.getAdapter().getItemCount() == 1);
        View row = laidOut(a.getWindow().getDecorView(), R.id.rc_record).getChildAt(0);
        assertTrue(texts(row), texts(row).startsWith("公司团建|审核中|提交时间："));
        row.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        CustomBusInfoActivity info = Robolectric.buildActivity(CustomBusInfoActivity.class, intent).setup().get();
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("联系人：李四|") && shown.contains("2030-05-01 08:00:00|") && shown.contains("车型：中型客车|")
                && shown.contains("备注：无|"));

        // a year earlier: none
        J35CustomBusApplyTest.pickTime(a, R.id.tt_date, 0, 0);
        TestBackend.waitFor(() -> a.findViewById(R.id.view_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rc.getVisibility());
        assertEquals("暂无申请记录", ((android.widget.TextView) a.findViewById(R.id.tt_none)).getText().toString());
    }
}
