/*
 * Binds the invoice history screen's RecyclerView and empty-state LinearLayout into
 * InvoiceHistoryActivity fields through ButterKnife's required-view lookups, which throw when an
 * id is missing or has the wrong type. The one-argument constructor searches the activity's whole
 * decor view, and unbind nulls both fields again.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryActivity target;

  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target, View source) {
    this.target = target;

    target.rcv_history = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcv_history'", RecyclerView.class);
    target.lin_nodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'lin_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_history = null;
    target.lin_nodata = null;
  }
}
