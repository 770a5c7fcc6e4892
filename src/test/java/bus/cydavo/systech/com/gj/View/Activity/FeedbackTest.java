/*
 * Drives the app's feedback-related screens under Robolectric against the test backend: the
 * message centre, the ride notice, rating the app, sending feedback with a camera photo, the order
 * of the feedback form's checks, paging through one's own feedback, rating a ride and the help
 * topics. Each test builds the next screen from the intent the previous one started, so screens
 * are chained as a user would reach them. Clicks idle the main looper for 300 ms so posted work
 * and toasts have happened before assertions. Results that depend on the backend are awaited with
 * TestBackend.waitFor, and the server's per-user records are read directly to check what was sent.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FeedbackReq;
import bus.cydavo.systech.com.gj.Model.Data.StaticData;
import bus.cydavo.systech.com.gj.Model.Database.MsgDao;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Presenter.Business.FeedbackBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import gj.server.GjServer;

/** Messages, notice, rating the app, feedback, ride satisfaction and help. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LostAndFoundTest.FdImageDecoder.class) // a photo shows on SDK 35
public class FeedbackTest {
    /**
     * Shared by every test for permissions, the package manager, string resources and the stored
     * sign-in state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Set before each test so starting an activity that no installed component can take throws
        // instead of passing unnoticed.
        shadowOf(app).checkActivities(true); // every screen started must be in the manifest
    }

    /** Another app on the device that takes the filter's intents. */
    private void install(IntentFilter filter) {
        // The package and class are invented; registering them with the filter lets an implicit
        // intent resolve without a real app.
        ComponentName other = new ComponentName("other.example", "other.example.Main");
        // An implicit startActivity only matches filters that declare CATEGORY_DEFAULT, so without
        // this the intent would still find no handler; note that the caller's filter object is
        // changed in place.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
    }

    /**
     * Runs every main-looper task that falls due within the next 300 ms of fake time, so work a
     * click or text change posts with a short delay is done before the test looks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Throws if the id is not in the activity's layout, since findViewById then returns null.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * The view must be a TextView (or subclass such as EditText), otherwise the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text without idling, so any work the change posts runs only at the next click or
     * idle.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void messageCentreStoresTheServersMessagesAndOpensOne() {
        // The returned server is not kept; the call is made before the screen is built so its
        // requests are answered.
        TestBackend.server();
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_message);
        // Rows exist only after the server's messages arrive; the idle that follows lets the list
        // lay them out so getChildAt(0) is not null.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idle();
        list.getChildAt(0).performClick();
        // The first row is opened with index 0, and opening it leaves no unread message in the
        // local store.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("index", -1));
        assertEquals(0, new MsgDao(a).getUnreadMsg());
        MsgInfoActivity info = Robolectric.buildActivity(MsgInfoActivity.class, next).setup().get();
        assertEquals("欢迎使用", text(info, R.id.tt_title));
    }

    @Test
    public void noticeShowsTheRideNotice() {
        TestBackend.server();
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // The title is checked only once the content has arrived, so a blank page does not pass.
        TestBackend.waitFor(() -> text(a, R.id.tt_content).length() > 0);
        assertEquals("乘车须知", text(a, R.id.tt_title));
    }

    @Test
    public void rateTheAppOpensTheStoreAndFeedbackNeedsLogin() {
        EvaluationActivity a = Robolectric.buildActivity(EvaluationActivity.class).setup().get();
        // Without a signed-in user the feedback link stops at a toast and starts nothing.
        click(a, R.id.text_negative);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_nice); // no store app: a toast, no crash
        assertEquals(app.getString(R.string.utils_no_app_store), ShadowToast.getTextOfLatestToast());
        // A VIEW filter for the market scheme makes the store link resolve, so the second tap
        // starts it instead of toasting.
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        install(market);
        click(a, R.id.btn_nice);
        assertEquals("market://details?id=com.cydavo.bus", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackWithAPhotoReachesTheServer() {
        TestBackend.signIn(app, "13912000001");
        EvaluationActivity e = Robolectric.buildActivity(EvaluationActivity.class).setup().get();
        click(e, R.id.text_negative);
        // The feedback category screen is built from the intent the evaluation screen started, so
        // its extras are the real ones.
        NegativeActivity n = Robolectric.buildActivity(NegativeActivity.class, shadowOf(e).getNextStartedActivity()).setup().get();
        // The tab views sit two levels inside the indicator; clicking the one at index 1 moves the
        // pager to its second page, checked on the next line.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) n.findViewById(R.id.indicator_suggestion)).getChildAt(0)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, n.<ViewPager>findViewById(R.id.pager_suggestion).getCurrentItem());
        // An item on that second page starts the form; the category shown there must match problem
        // (1, 1), which is what reaches the server as largeType and smallType.
        click(n, R.id.text_sug_time);
        Intent toFeedback = shadowOf(n).getNextStartedActivity();
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class, toFeedback).setup().get();
        assertEquals(StaticData.getProblem(1, 1), text(f, R.id.text_type1)); // the label "11" is listed under

        // Granted up front so choosing the camera does not stop at a permission request, and a
        // capture handler is installed so its intent resolves.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        install(new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        shoot(f);
        ImageView pic = f.findViewById(R.id.img_pic3);
        // The user record is taken before submitting so its feedback list can be watched for the
        // new entry.
        GjServer.User u = TestBackend.server().user("13912000001");
        // the photo shows (through Glide) and its upload has answered
        TestBackend.waitFor(() -> pic.getDrawable() != null && ReflectionHelpers.getField(f, "url3") != null);

        type(f, R.id.et_describe, "车来得太晚");
        type(f, R.id.tt_name, "李四");
        type(f, R.id.tt_phone, "13912000001");
        // Submission is asynchronous; the entry appears on the server only after the request is
        // answered.
        click(f, R.id.btn_submit);
        TestBackend.waitFor(() -> !u.feedback.isEmpty());
        JsonObject fb = u.feedback.get(0);
        assertEquals("车来得太晚", fb.get("description").getAsString());
        assertEquals(1, fb.get("largeType").getAsInt());
        assertEquals(1, fb.get("smallType").getAsInt());
        assertEquals("李四", fb.get("nickName").getAsString());
        // The picture URL is the one the upload returned, so it proves the photo was sent along
        // with the text.
        assertTrue(fb.get("picUrlList").getAsString().startsWith("http"));
        // The confirmation dialog is shown after the server answers; waiting for its confirm view
        // avoids clicking an older dialog.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tt_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_confirm).performClick();
        assertTrue(f.isFinishing());
    }

    /** Takes a photo with the camera the picture chooser opens. */
    private static void shoot(FeedbackActivity f) {
        // The picture button opens a chooser dialog whose shoot entry starts ACTION_IMAGE_CAPTURE
        // for a result; if nothing was started the next call returns null and the test fails
        // there.
        click(f, R.id.img_choose_pic);
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_shoot).performClick();
        Intent camera = shadowOf(f).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // An 8 by 8 bitmap under the "data" extra stands for the thumbnail a camera returns, so
        // the screen gets a picture without a file.
        shadowOf(f).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aNewPhotoFillsAFreeSlotAndKeepsTheOthers() {
        TestBackend.signIn(app, "13912000006");
        // The type and num extras are supplied directly instead of arriving through the category
        // screens.
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class).putExtra("type", "APP相关问题-x").putExtra("num", "00")).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        install(new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        shoot(f); // slot 3
        shoot(f); // slot 2
        // With slots 3 and 2 filled, slot 2's path is kept to show that later shots leave it
        // alone.
        String path2 = ReflectionHelpers.getField(f, "path2");
        // Deleting slot 3 leaves slots 1 and 3 free; the two shots that follow fill both, and slot
        // 2 still holds the same path.
        click(f, R.id.img_delete3);
        shoot(f);
        shoot(f);
        assertEquals(path2, ReflectionHelpers.getField(f, "path2"));
        assertEquals(View.VISIBLE, f.findViewById(R.id.layout1).getVisibility());
    }

    @Test
    public void feedbackChecksItsFieldsInOrder() {
        TestBackend.signIn(app, "13912000002");
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class).putExtra("type", "APP相关问题-x").putExtra("num", "00")).setup().get();
        // A valid phone is typed first so the empty description is the only fault and its message
        // comes first.
        type(f, R.id.tt_phone, "13912000002");
        click(f, R.id.btn_submit);
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
        // Each later step fixes the previous fault and adds or keeps one more, so the toasts show
        // the order: description, phone, name, then the emoji written as a surrogate pair.
        type(f, R.id.et_describe, "好用\uD83D\uDE00");
        // Seven digits are too short for a phone number and are refused before the empty name is
        // looked at.
        type(f, R.id.tt_phone, "1391200");
        click(f, R.id.btn_submit);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        type(f, R.id.tt_phone, "13912000002");
        type(f, R.id.tt_name, "");
        click(f, R.id.btn_submit);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(f, R.id.tt_name, "王五");
        click(f, R.id.btn_submit);
        assertEquals("请勿输入表情符号", ShadowToast.getTextOfLatestToast());
        // a login the server no longer knows: signed out locally
        TestBackend.server().tokens.remove(InfoSP.getToken(app));
        // Dropping the emoji makes every field valid, so the request is sent and the server's
        // refusal of the removed token is what ends it.
        type(f, R.id.et_describe, "好用");
        click(f, R.id.btn_submit);
        TestBackend.waitFor(() -> !InfoSP.getLoginState(app));
        // The refused submission leaves nothing stored for this user.
        assertTrue(TestBackend.server().user("13912000002").feedback.isEmpty());
    }

    @Test
    public void myFeedbackLoadsMoreWhenPulledUpAtTheEndAndOpensTheReply() {
        String phone = "13912000003";
        TestBackend.signIn(app, phone);
        // Twelve entries make one full page of ten plus a second page of two.
        for (int i = 1; i <= 12; i++) {
            String d = "意见" + i;
            TestBackend.call(h -> FeedbackBusiness.feedback(app, new FeedbackReq("0", "1", d, phone, "", "张三"), h));
        }
        // The entry at the server's index 0 is the one the list later shows first, with the text
        // 意见12, so its status and reply appear on the detail screen.
        JsonObject first = TestBackend.server().user(phone).feedback.get(0);
        first.addProperty("feedbackStatus", "1");
        first.addProperty("backContent", "已修复");

        EvaluationActivity e = Robolectric.buildActivity(EvaluationActivity.class).setup().get();
        click(e, R.id.tt_myBack);
        MyFeedbackActivity a = Robolectric.buildActivity(MyFeedbackActivity.class, shadowOf(e).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.list_feedback);
        // Exactly ten rows means only the first page has loaded.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        View layout = a.findViewById(R.id.refreshLayout);
        // The first pull comes while the last row is off screen, so no page is asked for and the
        // count stays ten.
        pullUp(layout);
        assertEquals(10, list.getAdapter().getItemCount()); // not at the end yet
        list.scrollToPosition(9);
        idle();
        pullUp(layout);
        // After scrolling to row 9 the pull loads the second page: 10 + 2 = 12 rows.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 12);
        idle();
        // The layout's second child is its loading footer; a further second of fake time lets it
        // hide after loading.
        View footer = ((ViewGroup) layout).getChildAt(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, footer.getVisibility());

        list.scrollToPosition(0);
        idle();
        list.getChildAt(0).performClick();
        FeedbackInfoActivity info = Robolectric.buildActivity(FeedbackInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("意见12", text(info, R.id.tt_question_content));
        assertEquals("已修复", text(info, R.id.tt_answer_content));
        // The entry in row 1 has no reply, so the answer block is hidden while the question's time
        // still shows.
        list.getChildAt(1).performClick();
        info = Robolectric.buildActivity(FeedbackInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, info.findViewById(R.id.rl_answer).getVisibility());
        assertTrue(info.findViewById(R.id.tt_6).isShown()); // the question's time
    }

    @Test
    public void myFeedbackRetryHidesTheEmptyViewOnceRowsArrive() {
        String phone = "13912000007";
        TestBackend.signIn(app, phone);
        MyFeedbackActivity a = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
        View none = a.findViewById(R.id.view_none);
        // With no feedback yet, the first load ends on the empty view with its retry link.
        TestBackend.waitFor(() -> none.getVisibility() == View.VISIBLE);
        // With 11 entries, page two holds only entry 11, which is why the wait below expects
        // exactly one row.
        for (int i = 1; i <= 11; i++) { // the retry asks for the next page, rows 11 to 20
            TestBackend.call(h -> FeedbackBusiness.feedback(app, new FeedbackReq("0", "1", "意见", phone, "", "张三"), h));
        }
        click(a, R.id.tt_refresh);
        RecyclerView list = a.findViewById(R.id.list_feedback);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, none.getVisibility());
    }

    private static void pullUp(View layout) {
        // All three events share the same down time; the finger presses at y 300, moves to y 200
        // after 20 ms and lifts there after 40 ms, a 100 px upward drag at x 100 that the layout
        // reads as a pull-up.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 200, 0));
        idle();
    }

    @Test
    public void rateARideThenItShowsAsRated() {
        String phone = "13912000004";
        TestBackend.signInCertified(app, phone);
        // Only this ride is expected in the list; the second one, set to travel status "0", is
        // left out, so the list holds one row.
        GjServer.Ride ride = TestBackend.server().ride(phone, "107路", "火车站", "体育场", 200);
        TestBackend.server().ride(phone, "1路", "火车站", "公园", 200).travelStatus = "0";

        SatisfyActivity s = Robolectric.buildActivity(SatisfyActivity.class).setup().get();
        RecyclerView list = s.findViewById(R.id.rc_ride_record);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        idle();
        // The row is opened for a result, so the list can refresh when the rating screen returns.
        list.getChildAt(0).performClick();
        Intent edit = shadowOf(s).getNextStartedActivityForResult().intent;
        EditSatisfactionActivity2 e = Robolectric.buildActivity(EditSatisfactionActivity2.class, edit).setup().get();
        assertEquals("107路", text(e, R.id.tt_bus_name));
        // With no cleanliness score the upload stops at the first required rating.
        click(e, R.id.tt_upload);
        assertEquals("请先对卫生整洁度打分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) e.findViewById(R.id.rating_clean)).setRating(4.5f);
        ((RatingBar) e.findViewById(R.id.rating_bus)).setRating(3f);
        RatingBar driver = e.findViewById(R.id.rating_diver);
        driver.setRating(2f);
        driver.setRating(0f); // dragged to nothing: half a star stays
        assertEquals("9分", text(e, R.id.tt_clean_score));
        type(e, R.id.et_feedback, "司机很好");
        click(e, R.id.tt_upload);
        // The screen finishes only after the server has stored the rating, so the ride fields can
        // be read right after.
        TestBackend.waitFor(e::isFinishing);
        assertEquals(9, ride.healthQuality);
        assertEquals(6, ride.serviceQuality);
        assertEquals(1, ride.opcardService);
        assertEquals("司机很好", ride.remark);

        // Passing the rating screen's own result code back makes the list reload and mark the ride
        // as rated.
        shadowOf(s).receiveResult(edit, shadowOf(e).getResultCode(), null);
        TestBackend.waitFor(() -> list.getChildCount() == 1 && "已评价".equals(text(s, R.id.tt_evaluate)));
        list.getChildAt(0).performClick();
        EditSatisfactionActivity2 rated = Robolectric.buildActivity(EditSatisfactionActivity2.class,
                shadowOf(s).getNextStartedActivityForResult().intent).setup().get();
        // A rated ride opens read-only: no upload button and rating bars that act only as
        // indicators.
        assertEquals(View.GONE, rated.findViewById(R.id.tt_upload).getVisibility());
        assertTrue(((RatingBar) rated.findViewById(R.id.rating_clean)).isIndicator());
    }

    @Test
    public void satisfactionListFollowsThePickedMonth() {
        String phone = "13912000005";
        TestBackend.signInCertified(app, phone);
        // A ride one month back is not in the current month the screen opens on, so the first load
        // shows the empty view.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        TestBackend.server().ride(phone, "20路", "火车站", "公园", 200).startTravelTime =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(last.getTime());

        SatisfyActivity s = Robolectric.buildActivity(SatisfyActivity.class).setup().get();
        View none = s.findViewById(R.id.include_none);
        TestBackend.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("暂无记录", text(s, R.id.tt_none));
        click(s, R.id.tt_date);
        // The picker's views are reached by position: the content's first child's first child
        // holds a top bar at index 0 and the wheels at index 1.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().<ViewGroup>findViewById(android.R.id.content).getChildAt(0)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(10 - (Calendar.getInstance().get(Calendar.YEAR) - last.get(Calendar.YEAR)));
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(last.get(Calendar.MONTH));
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        TestBackend.waitFor(() -> none.getVisibility() == View.GONE);
        // The date label shows the picked month as year, spaced dash, two-digit month.
        assertEquals(new SimpleDateFormat("yyyy - MM").format(last.getTime()), text(s, R.id.tt_date));
        idle();
        assertEquals("20路", text(s, R.id.tt_lineName));
    }

    @Test
    public void helpTopicsOpenTheirText() {
        RideAssistanceActivity a = Robolectric.buildActivity(RideAssistanceActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_assistance);
        // Position 4 is both the clicked row and the id passed; its intent carries the title key
        // "qrCode", while the detail screen shows the row's own text as its title.
        list.performItemClick(null, 4, 4);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("qrCode", next.getStringExtra("title"));
        AssistanceInfoActivity info = Robolectric.buildActivity(AssistanceInfoActivity.class, next).setup().get();
        assertEquals(list.getItemAtPosition(4), text(info, R.id.tt_title));
        assertFalse(text(info, R.id.tt_content).isEmpty());

        AssistanceActivity help = Robolectric.buildActivity(AssistanceActivity.class).setup().get();
        assertEquals("帮助与反馈", text(help, R.id.tt_title));
        // The back control finishes the help screen.
        click(help, R.id.back);
        assertTrue(help.isFinishing());
    }
}
