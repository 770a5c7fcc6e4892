/*
 * Runs the lost-and-found screens under Robolectric against TestBackend's GjServer: the hub, the
 * report form with its pickers and photo, the progress list, and the two detail screens. It checks
 * the JSON that each report leaves in the server user's lost list. The helpers click and then idle
 * the main looper so posted work runs, and submit presses past the double-click guard and returns
 * the toast it produced. report() seeds items by calling ApplyBusiness directly, skipping the
 * form. RxJavaHooks are reset around every test because one test swaps the IO scheduler for an
 * immediate one.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import bus.cydavo.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Presenter.Business.ApplyBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Lost and found: the hub, a report and its tracking, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LostAndFoundTest.FdImageDecoder.class)
public class LostAndFoundTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Robolectric's ImageDecoder lacks the file source ImageView.setImageURI takes on SDK 35: read it as a stream. */
    @Implements(ImageDecoder.class)
    public static class FdImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) throws IOException {
            // The file descriptor is wrapped in a stream and handed to the stream-based nCreate of
            // the parent shadow, with an 8192-byte read buffer.
            return nCreate(new FileInputStream(fd), new byte[8192], animated, src);
        }
    }

    /**
     * Running before and after each test means a scheduler hook set by one test cannot carry over
     * into the next, even when that test fails midway.
     */
    @Before
    @After
    public void reset() throws Exception {
        RxJavaHooks.reset();
    }

    /** Clicks a view the double-click guard watches, a while after the last such click. */
    static void guarded(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(v);
    }

    static void click(View v) {
        v.performClick();
        // Idling after the click lets dialogs, toasts and started activities that the click posted
        // appear before the caller inspects them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a) {
        // This takes the next started intent off the queue, or returns null if none was started,
        // which is what assertNull(next(...)) relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Submits, past the double-click guard, and returns the toast. */
    static String submit(Activity a) {
        // The toast history is cleared first, so a toast from an earlier submit is never returned.
        // A submit that shows no toast yields null.
        ShadowToast.reset();
        guarded(a.findViewById(R.id.btn_submit));
        return ShadowToast.getTextOfLatestToast();
    }

    static String report(Context ctx, String phone, String description) {
        TestBackend.call(h -> ApplyBusiness.apply(ctx, new ApplyReq("", phone, "张三", "1路", "2025-01-02", description, "3"), h));
        // The itemId at index 0 of the user's lost list is returned. The tests treat it as the
        // report just filed, because the server lists the newest report first.
        return TestBackend.server().user(phone).lost.get(0).get("itemId").getAsString();
    }

    @Test
    public void hubDialsTheHotlineAndLeadsToApplyProgressAndHelp() {
        TestBackend.signInCertified(ctx, "13913000101");
        LoseThingsActivity hub = Robolectric.buildActivity(LoseThingsActivity.class).setup().get();
        String hotline = HomeSP.getCustomServicePhone(ctx);
        // The hotline label shows the number kept in HomeSP.
        assertEquals(hotline, text(hub, R.id.tt_hot_line));

        click(hub.findViewById(R.id.tt_hot_line));
        Dialog call = ShadowDialog.getLatestDialog();
        click(call.findViewById(R.id.tt_call));
        Intent dial = next(hub);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping call in the confirm dialog starts a dial intent whose data is the hotline as a
        // tel: URI, not a direct call.
        assertEquals(Uri.parse("tel:" + hotline), dial.getData());

        click(hub.findViewById(R.id.img_process));
        assertEquals(ProgressOneActivity.class.getName(), next(hub).getComponent().getClassName());
        click(hub.findViewById(R.id.text_assistance));
        assertEquals(AssistanceActivity.class.getName(), next(hub).getComponent().getClassName());

        click(hub.findViewById(R.id.img_apply));
        Dialog notice = ShadowDialog.getLatestDialog();
        click(notice.findViewById(R.id.text_deny));
        assertFalse(notice.isShowing());
        // Denying the notice closes it and starts nothing. The second tap on apply shows the
        // notice again for the agree path.
        assertNull(next(hub));
        click(hub.findViewById(R.id.img_apply));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_agree));
        assertEquals(ApplyActivity.class.getName(), next(hub).getComponent().getClassName());
        // The hub stays open under the screens it starts.
        assertFalse(hub.isFinishing());
    }

    @Test
    public void reportChecksEachFieldThenSendsItWithPhotoAndShowsTheOrderNumber() {
        String phone = "13913000102";
        TestBackend.signInCertified(ctx, phone);
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        // Name and phone are filled in from the certified sign-in before any input.
        assertEquals("张三", text(apply, R.id.text_name));
        assertEquals(phone, text(apply, R.id.text_phone));
        // With every field empty, the line is the first field checked.
        assertEquals("请选择遗失线路", submit(apply));

        // the line, picked on the line search screen
        click(apply.findViewById(R.id.rl_station));
        ShadowActivity.IntentForResult search = shadowOf(apply).getNextStartedActivityForResult();
        // The line picker is started for a result with request code 13. The test builds the picker
        // from that intent itself and later feeds its result back to the form.
        assertEquals(13, search.requestCode);
        LineSearchActivity lines = Robolectric.buildActivity(LineSearchActivity.class, search.intent).setup().get();
        RecyclerView found = lines.findViewById(R.id.rc_result);
        // The search is retyped on each poll because the line list downloads asynchronously, and
        // the filter only shows rows once the lines are there.
        TestBackend.waitFor(() -> {
            ((TextView) lines.findViewById(R.id.et_search)).setText("1路");
            return found.getChildCount() > 0;
        });
        String line = ((TextView) found.getChildAt(0).findViewById(R.id.tt_lineName)).getText().toString();
        click(found.getChildAt(0));
        // The picker's result code and intent go back to the form as the answer to the search
        // intent, and the form then shows the picked line name.
        shadowOf(apply).receiveResult(search.intent, shadowOf(lines).getResultCode(), shadowOf(lines).getResultIntent());
        assertEquals(line, text(apply, R.id.text_station));
        assertEquals("请选择遗失日期", submit(apply));

        // a year back on the date picker: its bar (cancel, title, confirm) over the wheels
        click(apply.findViewById(R.id.rl_lost_time));
        // The picker is reached by walking the dialog: its content view, the first child of that,
        // and the first child again. Child 0 of the picker is the bar and child 1 holds the
        // wheels.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The first visible item of the first wheel, the year, is clicked to turn that wheel back
        // one step.
        click(((ViewGroup) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).getChildAt(0));
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // The expected date is today moved back one year and formatted as yyyy-MM-dd, the same
        // format the form shows.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(lastYear.getTime());
        assertEquals(date, text(apply, R.id.text_date));
        assertEquals("请选择物品类型", submit(apply));

        // the type wheel turned one step down
        click(apply.findViewById(R.id.rl_type));
        Dialog types = ShadowDialog.getLatestDialog();
        // Child 2 of the type wheel is the item one step below the current one. The server later
        // receives it as itemType "2".
        click(((ViewGroup) types.findViewById(R.id.wv_type)).getChildAt(2));
        click(types.findViewById(R.id.tt_confirm));
        assertEquals("卡类物品", text(apply, R.id.tt_type));
        assertEquals("请输入遗失物品详情", submit(apply));
        ((TextView) apply.findViewById(R.id.et_info)).setText("黑色钱包\uD83D\uDE00");
        // Text containing an emoji is rejected with its own toast before anything is sent.
        assertEquals("请勿输入表情符号", submit(apply));
        ((TextView) apply.findViewById(R.id.et_info)).setText("黑色钱包，内有公交卡");
        // The counter counts characters: the ten characters typed give 10 of the 500 allowed.
        assertEquals("10/500字", text(apply, R.id.tt_num));

        // a photo from the camera, uploaded at once (requests run in place so it is done before submit)
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // Both permissions are granted up front so the shoot option opens the camera without a
        // permission prompt.
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(apply.findViewById(R.id.img_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pop_shoot));
        Intent camera = next(apply);
        // The camera's answer carries an 8×8 bitmap under the "data" extra, which the form takes
        // as the photo and uploads.
        shadowOf(apply).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565)));
        shadowOf(Looper.getMainLooper()).idle();
        // The delete icon becoming visible shows that the photo was accepted and displayed.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.img_delete).getVisibility());

        submit(apply);
        List<JsonObject> lost = TestBackend.server().user(phone).lost;
        assertEquals(1, lost.size());
        JsonObject item = lost.get(0);
        assertEquals(line, item.get("address").getAsString());
        assertEquals(date, item.get("lostDate").getAsString());
        assertEquals("2", item.get("itemType").getAsString());
        assertEquals("黑色钱包，内有公交卡", item.get("description").getAsString());
        // The ID card number is not on the form. It comes from the certified account set up at the
        // start of the test.
        assertEquals("210302199001011234", item.get("idCard").getAsString());
        // A non-empty picture URL shows the upload finished before the report was sent, which the
        // immediate IO scheduler ensures.
        assertNotEquals("", item.get("itemPicUrl").getAsString());
        Dialog success = ShadowDialog.getLatestDialog();
        // The success dialog quotes the server's itemId as the order number, followed by a comma.
        assertTrue(((TextView) success.findViewById(R.id.tt_content)).getText().toString()
                .contains("单号：" + item.get("itemId").getAsString() + ","));
        click(success.findViewById(R.id.tt_got_it));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void progressListsTheReportsAndOpensEachByItsStatus() {
        String phone = "13913000103";
        TestBackend.signInCertified(ctx, phone);
        String pending = report(ctx, phone, "黑色雨伞");
        String found = report(ctx, phone, "蓝色书包");
        // The report listed first, the later one, is marked found with a pickup station, so the
        // two rows differ in status and in the screen they open.
        TestBackend.server().user(phone).lost.get(0).addProperty("itemStatus", "1");
        TestBackend.server().user(phone).lost.get(0).addProperty("address", "东街口");

        ProgressOneActivity one = Robolectric.buildActivity(ProgressOneActivity.class).setup().get();
        assertEquals("张三", text(one, R.id.text_name));
        assertEquals(phone, text(one, R.id.text_phone));
        // Confirming step one finishes it and starts step two, whose intent is used to build the
        // next screen.
        click(one.findViewById(R.id.btn_confirm));
        assertTrue(one.isFinishing());
        ProgressTwoActivity two = Robolectric.buildActivity(ProgressTwoActivity.class, next(one)).setup().get();
        RecyclerView list = two.findViewById(R.id.list_record);
        // The records load asynchronously, so the test waits until both rows are laid out.
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        // Row 0 is the newer, found report, matching the newest-first order the server returns.
        View foundRow = list.getChildAt(0), pendingRow = list.getChildAt(1);
        assertEquals("单号：" + found, ((TextView) foundRow.findViewById(R.id.text_order_num)).getText().toString());
        assertEquals("已找到", ((TextView) foundRow.findViewById(R.id.tt_unmatch)).getText().toString());
        assertEquals("待匹配", ((TextView) pendingRow.findViewById(R.id.tt_unmatch)).getText().toString());

        click(pendingRow);
        LostInfoActivity info = Robolectric.buildActivity(LostInfoActivity.class, next(two)).setup().get();
        TestBackend.waitFor(() -> text(info, R.id.text_order_num).equals("订单号：" + pending));
        // These lines show the fields that report() sent: the line, the description and the item
        // type code.
        assertEquals("物品类别：生活用品", text(info, R.id.text_type_large));
        assertEquals("遗失线路：1路", text(info, R.id.text_lost_station));
        assertEquals("物品详情：黑色雨伞", text(info, R.id.text_info));
        assertEquals("待匹配", text(info, R.id.text_unmatch));

        click(foundRow);
        // A found item opens the result screen instead of the detail screen, and shows the pickup
        // station set on the server.
        LostFoundActivity result = Robolectric.buildActivity(LostFoundActivity.class, next(two)).setup().get();
        assertEquals("寻单号：" + found, text(result, R.id.tt_order_num));
        assertEquals("领取站点：东街口", text(result, R.id.tt_station));
    }

    @Test
    public void progressShowsNoneUntilRefreshedAndClaimedItemsOpenNothing() {
        String phone = "13913000104";
        TestBackend.signInCertified(ctx, phone);
        ProgressTwoActivity two = Robolectric.buildActivity(ProgressTwoActivity.class).setup().get();
        // A new user with no reports gets the empty view, and the tip stays hidden.
        TestBackend.waitFor(() -> two.findViewById(R.id.view_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, two.findViewById(R.id.tt_tip).getVisibility());

        report(ctx, phone, "黑色雨伞");
        // Status "2" shows as claimed in the list, and tapping that row starts nothing.
        TestBackend.server().user(phone).lost.get(0).addProperty("itemStatus", "2");
        // The refresh button sits behind the double-click guard, so it is pressed after the idle
        // wait.
        guarded(two.findViewById(R.id.tt_refresh));
        RecyclerView list = two.findViewById(R.id.list_record);
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, two.findViewById(R.id.view_none).getVisibility());
        assertEquals("已领取", ((TextView) list.getChildAt(0).findViewById(R.id.tt_unmatch)).getText().toString());
        click(list.getChildAt(0));
        assertNull(next(two));
    }

    @Test
    public void expiredSessionShowsTheLoginDialogInsteadOfAResult() {
        TestBackend.signInCertified(ctx, "13913000105");
        // The token is dropped on the server only, so the app still sends it and the server
        // refuses it as an expired session.
        TestBackend.server().tokens.remove(InfoSP.getToken(ctx));
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        ((TextView) apply.findViewById(R.id.text_station)).setText("1路");
        ((TextView) apply.findViewById(R.id.text_date)).setText("2025-01-02");
        ((TextView) apply.findViewById(R.id.tt_type)).setText("其他");
        ((TextView) apply.findViewById(R.id.et_info)).setText("黑色雨伞");
        submit(apply);
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The refused request clears the login flag and shows a login alert instead of the success
        // dialog. No shown dialog carries the success text view.
        assertFalse(InfoSP.getLoginState(ctx));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.tt_content));
        }

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ProgressTwoActivity two = Robolectric.buildActivity(ProgressTwoActivity.class).setup().get();
        // The progress screen hits the same refused session: it shows the login alert again and
        // falls back to the empty view.
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(View.VISIBLE, two.findViewById(R.id.view_none).getVisibility());
    }
}
