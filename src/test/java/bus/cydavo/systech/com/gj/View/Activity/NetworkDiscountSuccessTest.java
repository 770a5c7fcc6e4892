/*
 * Drives three screens under Robolectric and checks what they show: the outlet list fetched from
 * the TestBackend server, the discount page with and without its title and picture extras, and the
 * operation-success page for each extra key it knows. The outlet test waits on the list's children
 * because the rows arrive after setup. It also checks that the same three outlets were kept in
 * ConfigSP. The success test closes most variants through the back button but keeps the cert page
 * open to time its self-closing countdown against the real clock.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import bus.cydavo.systech.com.gj.Model.SharedPreference.ConfigSP;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

/** Screens nothing in the app opens, started by intent (outlets, discount), and the success page. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDiscountSuccessTest {

    /**
     * Reads the text of the TextView with this id under v; a missing id gives a
     * NullPointerException and a view that is not a TextView gives a ClassCastException, so either
     * fails the test.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void outletsAreFetchedKeptAndListed() {
        // The backend is taken before the activity is built; the list below only fills once the
        // activity's request to it has answered.
        TestBackend.server();
        NetworkActivity outlets = Robolectric.buildActivity(NetworkActivity.class).setup().get();
        RecyclerView list = outlets.findViewById(R.id.list_networks);
        // Child views exist only after the adapter is filled and laid out, so this wait also
        // guards getChildAt(0) below.
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        assertEquals(View.GONE, outlets.findViewById(R.id.include_none).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // The count of 3 kept in ConfigSP must match the adapter's 3, so the fetched list was
        // stored as well as shown.
        assertEquals(3, ConfigSP.getNetworks(RuntimeEnvironment.getApplication()).getData().size());
        View row = list.getChildAt(0);
        assertEquals("东街口服务网点", text(row, R.id.text_net_name));
        assertEquals("08:30-17:30", text(row, R.id.text_net_time));
        assertEquals("联系电话：0591-87000001", text(row, R.id.text_net_phone));
        assertEquals("鼓楼区东街口1号", text(row, R.id.text_net_location));
    }

    @Test
    public void discountShowsItsTitleAndThePictureAsked() {
        // With both extras, the title bar shows the given title and pic "smartShop" selects the
        // smart_shop drawable, checked by the resource the drawable was created from.
        DiscountActivity shop = Robolectric.buildActivity(DiscountActivity.class,
                new Intent().putExtra("title", "智慧商城").putExtra("pic", "smartShop")).setup().get();
        assertEquals("智慧商城", text(shop.getWindow().getDecorView(), R.id.tt_title));
        ImageView pic = shop.findViewById(R.id.img_not_open);
        assertEquals(R.drawable.smart_shop, shadowOf(pic.getDrawable()).getCreatedFromResId());

        // Without extras the default title 优惠活动 is shown and no picture is set at all.
        DiscountActivity plain = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        assertEquals("优惠活动", text(plain.getWindow().getDecorView(), R.id.tt_title));
        assertNull(((ImageView) plain.findViewById(R.id.img_not_open)).getDrawable());
    }

    @Test
    public void successPageShowsEachCallersVariantAndClosesItselfAfterFiveSeconds() {
        // Each row holds the extra key (also used as its value), the expected title, the success
        // text and the tip text; null means the tip must be hidden.
        String[][] variants = {
                {"cancellation", "注销账号", "注销成功", null},
                {"rebind", "更换手机号", "更换成功", null},
                {"cert", "实名认证", "认证成功", "您已通过实名认证，可以使用乘车码乘车"}};
        // "refund" keeps the texts of the layout
        ActivityController<OperationSuccessActivity> refund = Robolectric.buildActivity(OperationSuccessActivity.class,
                new Intent().putExtra("refund", "refund")).setup();
        // The layout is inflated on its own to read its built-in texts, which the refund page must
        // show unchanged.
        View layout = LayoutInflater.from(refund.get()).inflate(R.layout.activity_refund_success, null);
        for (int id : new int[]{R.id.text_operation_title, R.id.text_operation_success, R.id.text_operation_tip}) {
            assertEquals(text(layout, id), text(refund.get().getWindow().getDecorView(), id));
        }
        refund.pause().stop();
        OperationSuccessActivity cert = null;
        for (String[] v : variants) {
            ActivityController<OperationSuccessActivity> c = Robolectric.buildActivity(OperationSuccessActivity.class,
                    new Intent().putExtra(v[0], v[0])).setup();
            View page = c.get().getWindow().getDecorView();
            assertEquals(v[1], text(page, R.id.text_operation_title));
            assertEquals(v[2], text(page, R.id.text_operation_success));
            if (v[3] == null) {
                assertEquals(View.GONE, page.findViewById(R.id.text_operation_tip).getVisibility());
            } else {
                assertEquals(v[3], text(page, R.id.text_operation_tip));
            }
            // Only the cert page is kept open, so its countdown can be timed after the loop; every
            // other page must start finishing as soon as back is clicked.
            if ("cert".equals(v[0])) {
                cert = c.get();
            } else {
                page.findViewById(R.id.btn_back).performClick();
                assertTrue(c.get().isFinishing());
                c.pause().stop();
            }
        }
        // the countdown runs in real time
        long start = System.nanoTime();
        TestBackend.waitFor(cert::isFinishing);
        // More than 3 s must pass before the page finishes; the bound sits below the five seconds
        // so scheduling slack does not fail the test.
        assertTrue(System.nanoTime() - start > 3_000_000_000L);
        // The back button still carries the 返回( countdown prefix when the page closes.
        assertTrue(text(cert.getWindow().getDecorView(), R.id.btn_back).startsWith("返回("));
    }
}
