/*
 * Tests the custom bus application form and provides helpers that other tests reuse. openForm
 * waits until the bus type pager holds pages loaded from the test server, and pickTime drives the
 * time picker dialog by view position. apply fills every field, picks a start now and an end a
 * year later, submits, and waits for the result dialog. The tests check that a tapped or swiped
 * bus type is sent with the form, and that the form names the first missing or wrong field by
 * toast.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/** The custom bus application form, with its bus types from the server. */
@RunWith(RobolectricTestRunner.class)
public class CustomBusApplyActivityTest {

    /** The form once the bus types are shown. */
    public static CustomBusApplyActivity openForm() {
        // Called only for its effect on the test backend before the form loads; the returned
        // server is not used.
        TestBackend.server();
        CustomBusApplyActivity a = Robolectric.buildActivity(CustomBusApplyActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.pager_bus_type);
        // Bus types arrive asynchronously, so both an adapter and at least one created page are
        // required. Callers such as the bus info test search these pages.
        TestBackend.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        return a;
    }

    /** Opens the time picker of the field, taps a row of a wheel (-1: none; row 0 a step back, 2 a step on) and confirms. */
    public static void pickTime(Activity a, int field, int wheel, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(field).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The box's first child is the bar whose third child confirms, and its second child holds
        // the wheels. These indexes follow the picker's layout exactly.
        ViewGroup box = (ViewGroup) ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Wheel 0 with row 2 moves the date a year on, and with row 0 a year back, as the callers'
        // comments rely on.
        if (wheel >= 0) ((ViewGroup) ((ViewGroup) box.getChildAt(1)).getChildAt(wheel)).getChildAt(row).performClick();
        ((ViewGroup) box.getChildAt(0)).getChildAt(2).performClick();
    }

    /** Types the texts into the fields: id, text, id, text ... */
    private static void fill(Activity a, Object... idText) {
        // Items are read in pairs by index, so an odd count fails on the missing text. Ids must be
        // Integers and texts must be Strings, or the casts throw.
        for (int i = 0; i < idText.length; i += 2) ((EditText) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
    }

    /** Fills the whole form (from now to a year on), submits it and waits for the answer. */
    public static void apply(Activity a, String phone) {
        // The phone is passed in so the application is filed under the signed-in user, where the
        // tests look it up on the server.
        fill(a, R.id.et_title, "公司团建", R.id.et_contacts, "李四", R.id.et_tel, phone, R.id.et_start, "鞍山站",
                R.id.et_end, "千山风景区", R.id.et_member, "30", R.id.et_purpose, "旅游");
        pickTime(a, R.id.tt_start_time, -1, 0);
        // The start keeps the picker's initial value, and the end steps its first wheel on, a year
        // after the start.
        pickTime(a, R.id.tt_end_time, 0, 2);
        submit(a);
        // The answer is taken to have come once the latest dialog contains the result content
        // view.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tt_content) != null);
    }

    /**
     * Returns the latest toast, which may be left over from an earlier click if this one raised
     * none.
     */
    private static String submit(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_submit).performClick();
        // lets ButterKnife take clicks again, also in the next test
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aFilledFormIsSentWithTheChosenBusType() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "13970000351");
        CustomBusApplyActivity a = openForm();
        // The indicator's nested first children hold one title per pager page, and title 1 is the
        // large bus.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.indicator_bus_type)).getChildAt(0)).getChildAt(0);
        assertEquals("大型客车", ((TextView) titles.getChildAt(1)).getText().toString());
        titles.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager_bus_type)).getCurrentItem());

        fill(a, R.id.et_info, "上午出发");
        // The counter shows the four typed characters against the 200-character limit.
        assertEquals("4/200字", ((TextView) a.findViewById(R.id.tt_num)).getText().toString());
        apply(a, "13970000351");

        assertEquals("提交成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tt_content)).getText().toString());
        // Each test signs in with its own phone, so index 0 of that user's custom list is this
        // test's application.
        JsonObject sent = TestBackend.server().user("13970000351").custom.get(0);
        assertEquals("公司团建", sent.get("customTitle").getAsString());
        assertEquals("上午出发", sent.get("remark").getAsString());
        assertEquals("大型客车", sent.get("busType").getAsString());
        assertEquals(30, sent.get("number").getAsInt());
        // Confirming the success dialog closes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aBusTypeSwipedToIsSent() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "13970000353");
        CustomBusApplyActivity a = openForm();
        ((ViewPager) a.findViewById(R.id.pager_bus_type)).setCurrentItem(1);
        apply(a, "13970000353");
        assertEquals("大型客车", TestBackend.server().user("13970000353").custom.get(0).get("busType").getAsString());
    }

    @Test
    public void theFormNamesTheFirstFieldItLacks() {
        // No user is signed in here. Every submission below is refused before anything is sent.
        CustomBusApplyActivity a = openForm();
        assertEquals("请输入定制标题", submit(a));
        // The emoji in the title passes the early checks and is reported only once all other
        // fields are filled, so that check comes last.
        fill(a, R.id.et_title, "团建😀", R.id.et_contacts, "李四");
        assertEquals("请输入联系电话", submit(a));
        // Seven digits fill the field but fail the mobile number format.
        fill(a, R.id.et_tel, "1397000");
        assertEquals("请输入正确的手机号码", submit(a));
        fill(a, R.id.et_tel, "13970000352", R.id.et_start, "鞍山站", R.id.et_end, "千山风景区");
        assertEquals("请选择开始日期", submit(a));
        pickTime(a, R.id.tt_start_time, -1, 0);
        String start = ((TextView) a.findViewById(R.id.tt_start_time)).getText().toString();
        assertEquals("请选择结束日期", submit(a));
        // an end a year before the start is refused and stays unset
        pickTime(a, R.id.tt_end_time, 0, 0);
        assertEquals("结束时间不能小于或等于开始时间", ShadowToast.getTextOfLatestToast());
        pickTime(a, R.id.tt_end_time, 0, 2);
        // a start a year on, not before the end, is refused too
        pickTime(a, R.id.tt_start_time, 0, 2);
        assertEquals("开始时间不能大于或等于结束时间", ShadowToast.getTextOfLatestToast());
        // The refused start leaves the earlier pick on screen, so the end remains after the start.
        assertEquals(start, ((TextView) a.findViewById(R.id.tt_start_time)).getText().toString());
        assertEquals("请输入人数", submit(a));
        fill(a, R.id.et_member, "30");
        assertEquals("请输入用途", submit(a));
        fill(a, R.id.et_purpose, "旅游");
        assertEquals("请勿输入表情符号", submit(a));
    }
}
