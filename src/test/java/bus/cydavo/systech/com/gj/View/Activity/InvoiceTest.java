/*
 * Covers invoices for top-ups created through WalletTest's topUp helper, whose amounts are in
 * hundredths, so 2000 and 3000 add up to 50.0. One test selects the invoiceable top-ups, opens an
 * invoice with a company picked from suggestions and an email, and follows the success screen;
 * another checks each refusal in order and that invoiced orders leave the list. The last opens an
 * invoice directly through the service, then checks its history entry, its detail and orders, and
 * resending to a new address. Server-side records for the user are read to check what was stored.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static bus.cydavo.systech.com.gj.View.Activity.WalletTest.click;
import static bus.cydavo.systech.com.gj.View.Activity.WalletTest.row;
import static bus.cydavo.systech.com.gj.View.Activity.WalletTest.text;
import static bus.cydavo.systech.com.gj.View.Activity.WalletTest.topUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.cydavo.systech.com.gj.Model.Bean.Request.OpenInvoiceReq;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.OpenInvoiceService;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;
import gj.server.GjServer;

/** Invoices: request an invoice for paid top-ups, then history, detail and resend. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    /**
     * Shared context for signing in, creating top-ups and reading string resources.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Unlike a bare setText, this idles 300 ms afterwards so work the text change posts, such as
     * the company lookup, has run before the next step.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** A malformed address gets the screen's message; a good one is sent and the screen closes. */
    private void sendEmail(Activity a, int button, String bad, String good) {
        type(a, R.id.et_email, bad);
        click(a.findViewById(button));
        // The malformed address must be refused with the screen's own message before the good one
        // is tried.
        assertEquals(ctx.getString(R.string.enter_legal_email_address), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_email, good);
        click(a.findViewById(button));
        // The screen finishes only after the server answers, so server records can be read right
        // after.
        TestBackend.waitFor(a::isFinishing);
    }

    @Test
    public void paidTopUpsAreInvoicedWithACompanyPickedFromSuggestions() {
        String phone = "13990011";
        TestBackend.signInCertified(ctx, phone);
        topUp(ctx, phone, 2000, true);
        topUp(ctx, phone, 3000, true);
        // A top-up passed false is not offered for invoicing, which is why only two rows are
        // expected.
        topUp(ctx, phone, 4000, false);
        InvoiceActivity list = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rcv_invoice);
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Row 0 is the 3000 top-up, shown as 30.00元.
        assertEquals("30.00元", text(row(rv, 0), R.id.tt_price));
        // Selecting all sums both rows: 2000 + 3000 = 5000 hundredths, shown as 50.0 yuan over two
        // trips.
        click(list.findViewById(R.id.tt_all));
        assertEquals("共2个行程，共50.0元", text(list, R.id.tt_total));
        click(list.findViewById(R.id.btn_open));
        Intent toOpen = shadowOf(list).getNextStartedActivity();
        assertEquals(2, toOpen.getIntExtra("totalCount", 0));

        InvoiceOpenActivity open = Robolectric.buildActivity(InvoiceOpenActivity.class, toOpen).setup().get();
        assertEquals("50.0", text(open, R.id.tt_total_amount));
        // The amount row opens the chosen orders as a read-only list, with their selection boxes
        // hidden.
        click(open.findViewById(R.id.lin_amount));
        Activity orders = Robolectric.buildActivity(InvoiceListActivity.class, shadowOf(open).getNextStartedActivity()).setup().get();
        RecyclerView orderRv = orders.findViewById(R.id.rcv_order);
        assertEquals(2, orderRv.getAdapter().getItemCount());
        assertEquals(View.GONE, row(orderRv, 0).findViewById(R.id.cb_billing).getVisibility());

        type(open, R.id.et_company_name, "示例科技");
        ListView suggestions = open.findViewById(R.id.list_company);
        TestBackend.waitFor(() -> suggestions.getVisibility() == View.VISIBLE);
        // The suggestion row is built straight from the adapter instead of waiting for the list to
        // lay it out.
        View pick = suggestions.getAdapter().getView(0, null, suggestions);
        click(pick.findViewById(R.id.tt_info));
        // Picking a suggestion fills the tax code and hides the list; the stored buyer name is the
        // suggestion's full name, not the two words typed.
        assertEquals("91350100MA00000001", text(open, R.id.et_tax));
        assertEquals(View.GONE, suggestions.getVisibility());
        sendEmail(open, R.id.btn_confirm, "me@example", "me@example.com");
        assertEquals(Activity.RESULT_OK, shadowOf(open).getResultCode());
        GjServer.User u = TestBackend.server().user(phone);
        assertEquals("福州示例科技有限公司", u.invoices.get(0).get("buyerName").getAsString());
        // The stored amount is written with two decimals, unlike the 50.0 shown on screen.
        assertEquals("50.00", u.invoices.get(0).get("amount").getAsString());

        // Returning RESULT_OK makes the list start the success screen and reload, after which no
        // invoiceable order is left.
        shadowOf(list).receiveResult(toOpen, Activity.RESULT_OK, null);
        Activity done = Robolectric.buildActivity(OpenSuccessActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        click(done.findViewById(R.id.tt_invoice_history));
        assertEquals(InvoiceHistoryActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        TestBackend.waitFor(() -> list.findViewById(R.id.lin_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void invoiceChecksRefuseEmptySelectionNameAndTaxCode() {
        String phone = "13990012";
        TestBackend.signInCertified(ctx, phone);
        topUp(ctx, phone, 2000, true);
        InvoiceActivity list = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rcv_invoice);
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        click(list.findViewById(R.id.btn_open));
        // With one row loaded but none selected, opening is refused and no screen starts.
        assertEquals("请至少选择一个订单开票", ShadowToast.getTextOfLatestToast());
        // Tapping the row's outer layout selects it, so the second tap on open starts the form.
        click(row(rv, 0).findViewById(R.id.constrain_out));
        click(list.findViewById(R.id.btn_open));

        Intent toOpen = shadowOf(list).getNextStartedActivity();
        InvoiceOpenActivity open = Robolectric.buildActivity(InvoiceOpenActivity.class, toOpen).setup().get();
        click(open.findViewById(R.id.btn_confirm));
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        // The checks run in order: company name first, then tax code while the company option is
        // chosen.
        type(open, R.id.et_company_name, "张三");
        click(open.findViewById(R.id.btn_confirm));
        assertEquals("请输入公司税号", ShadowToast.getTextOfLatestToast());
        // an individual needs no tax code
        click(open.findViewById(R.id.rb_individual));
        type(open, R.id.et_email, "me@example.com");
        click(open.findViewById(R.id.btn_confirm));
        TestBackend.waitFor(open::isFinishing);
        assertTrue(TestBackend.server().user(phone).invoices.get(0).get("buyerTaxCode").getAsString().isEmpty());
        // back on the list, the invoiced selection is gone: a new order alone is not taken
        topUp(ctx, phone, 3000, true);
        shadowOf(list).receiveResult(toOpen, Activity.RESULT_OK, null);
        shadowOf(list).getNextStartedActivity(); // the success screen
        TestBackend.waitFor(() -> "30.00元".equals(text(row(rv, 0), R.id.tt_price)));
        click(list.findViewById(R.id.btn_open));
        assertEquals("请至少选择一个订单开票", ShadowToast.getTextOfLatestToast());
        // With nothing selected, opening is refused and no screen is started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void historyOpensTheInvoiceAndItsOrdersAndResendsToANewAddress() {
        String phone = "13990013";
        TestBackend.signInCertified(ctx, phone);
        BillingBean order = new BillingBean();
        // topUp returns the order's id, which is all the request needs to name the order.
        order.id = topUp(ctx, phone, 5000, true);
        OpenInvoiceReq req = new OpenInvoiceReq();
        req.buyerName = "福州示例贸易有限公司";
        req.email = "old@example.com";
        req.list = new ArrayList<>();
        req.list.add(order);
        // Blocking on the first emitted item makes the invoice exist on the server before the
        // history screen loads.
        RetrofitUtl.createService(OpenInvoiceService.class).openInvoice(req).toBlocking().first();

        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get();
        RecyclerView rv = history.findViewById(R.id.rcv_history);
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View item = row(rv, 0);
        assertEquals("已开具", text(item, R.id.tt_invoice_status));
        assertEquals("50.00元", text(item, R.id.tt_price));
        click(item.findViewById(R.id.constrain_out));
        Activity info = Robolectric.buildActivity(InvoiceInfoActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals("福州示例贸易有限公司", text(info, R.id.tt_company_name));
        assertEquals("内含1笔订单", text(info, R.id.tt_contain_order));
        // The request set no tax code, and the detail hides the tax title.
        assertEquals(View.GONE, info.findViewById(R.id.tt_tax_title).getVisibility());
        click(info.findViewById(R.id.view_order));
        // The orders link passes the invoice's orders as a parcelable list, one here.
        assertEquals(1, shadowOf(info).getNextStartedActivity().getParcelableArrayListExtra("select_list").size());

        click(item.findViewById(R.id.tt_resend_invoice));
        Activity resend = Robolectric.buildActivity(ResendInvoiceActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        // The resend screen starts with the address the invoice was first sent to.
        assertEquals("old@example.com", text(resend, R.id.et_email));
        sendEmail(resend, R.id.btn_send, "new@", "new@example.com");
        // The resend replaces the email stored on the invoice.
        assertEquals("new@example.com", TestBackend.server().user(phone).invoices.get(0).get("email").getAsString());
    }
}
