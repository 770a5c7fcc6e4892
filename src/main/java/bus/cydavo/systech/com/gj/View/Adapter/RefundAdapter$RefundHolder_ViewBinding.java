/*
 * Binds the six view fields of a RefundAdapter.RefundHolder by id under a source view and clears
 * them on unbind. The constructor assigns each required view into the holder. unbind nulls the
 * same fields and the target reference, so calling it a second time throws.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundAdapter$RefundHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after the first unbind.
   */
  private RefundAdapter.RefundHolder target;

  @UiThread
  public RefundAdapter$RefundHolder_ViewBinding(RefundAdapter.RefundHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a mismatched view type throws, naming the field
    // from its quoted description.
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_deal_time, "field 'textTime'", TextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    target.textLastMonth = Utils.findRequiredViewAsType(source, R.id.text_last_month, "field 'textLastMonth'", TextView.class);
    target.ttCurrentMonth = Utils.findRequiredViewAsType(source, R.id.text_current_month, "field 'ttCurrentMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAdapter.RefundHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefund = null;
    target.textAmount = null;
    target.textTime = null;
    target.textState = null;
    target.textLastMonth = null;
    target.ttCurrentMonth = null;
  }
}
