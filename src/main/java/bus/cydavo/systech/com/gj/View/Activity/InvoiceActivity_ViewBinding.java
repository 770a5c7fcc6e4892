/*
 * Binds InvoiceActivity's six view fields from the layout under a root, the window's decor view by
 * default. It gives four views a debounced click listener that forwards to the activity's onClick,
 * which tells them apart by id. Three of the clickable views are also fields; the fourth is kept
 * only for its listener. unbind nulls the fields, detaches every listener and throws if run twice.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * Each stored view is kept only so unbind can remove the listener from the same instance that
   * received it.
   */
  private View view2131297069;

  private View view2131296708;

  private View view2131297000;

  private View view2131296333;

  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing; castView then checks that the view
    // is a TextView, and the quoted description names the field and method in either error.
    view = Utils.findRequiredView(source, R.id.tt_invoice_history, "field 'tt_invoice_history' and method 'onClick'");
    target.tt_invoice_history = Utils.castView(view, R.id.tt_invoice_history, "field 'tt_invoice_history'", TextView.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcv_invoice = Utils.findRequiredViewAsType(source, R.id.rcv_invoice, "field 'rcv_invoice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rb_all' and method 'onClick'");
    target.rb_all = Utils.castView(view, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTotal = Utils.findRequiredViewAsType(source, R.id.tt_total, "field 'ttTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_all, "field 'tt_all' and method 'onClick'");
    target.tt_all = Utils.castView(view, R.id.tt_all, "field 'tt_all'", TextView.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_nodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'lin_nodata'", LinearLayout.class);
    // btn_open has no field in the activity, so only the listener is set and the view is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onClick'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_invoice_history = null;
    target.rcv_invoice = null;
    target.rb_all = null;
    target.ttTotal = null;
    target.tt_all = null;
    target.lin_nodata = null;

    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
