/*
 * Binds nine TextViews of the invoice detail layout to InvoiceInfoActivity fields and routes taps
 * on view_order to the activity's onClick. The lookups throw when a required view is missing or
 * has the wrong type. The view_order view is kept so unbind can detach its listener, and unbind
 * nulls every bound field.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  private InvoiceInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewOrder;

  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target) {
    // The decor view is the search root, so the activity's content must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceInfoActivity_ViewBinding(final InvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tt_invoice_status = Utils.findRequiredViewAsType(source, R.id.tt_invoice_status, "field 'tt_invoice_status'", TextView.class);
    target.tt_company_name = Utils.findRequiredViewAsType(source, R.id.tt_company_name, "field 'tt_company_name'", TextView.class);
    target.tt_tax_info = Utils.findRequiredViewAsType(source, R.id.tt_tax_info, "field 'tt_tax_info'", TextView.class);
    target.tt_tax_title = Utils.findRequiredViewAsType(source, R.id.tt_tax_title, "field 'tt_tax_title'", TextView.class);
    target.tt_invoice_info = Utils.findRequiredViewAsType(source, R.id.tt_invoice_info, "field 'tt_invoice_info'", TextView.class);
    target.tt_apply_time = Utils.findRequiredViewAsType(source, R.id.tt_apply_time, "field 'tt_apply_time'", TextView.class);
    target.tt_contain_order = Utils.findRequiredViewAsType(source, R.id.tt_contain_order, "field 'tt_contain_order'", TextView.class);
    target.tt_order_time = Utils.findRequiredViewAsType(source, R.id.tt_order_time, "field 'tt_order_time'", TextView.class);
    target.tt_email = Utils.findRequiredViewAsType(source, R.id.tt_email, "field 'tt_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_order, "method 'onClick'");
    viewOrder = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before doClick forwards the
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceInfoActivity target = this.target;
    // Calling unbind twice throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_invoice_status = null;
    target.tt_company_name = null;
    target.tt_tax_info = null;
    target.tt_tax_title = null;
    target.tt_invoice_info = null;
    target.tt_apply_time = null;
    target.tt_contain_order = null;
    target.tt_order_time = null;
    target.tt_email = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // activity.
    viewOrder.setOnClickListener(null);
    viewOrder = null;
  }
}
