/*
 * Binds the eight view fields of a RechargeAdapter.RechargeHolder to views found by id under a
 * source view, and clears them again on unbind. The constructor looks up each view and assigns it
 * straight into the holder's package-visible fields. unbind nulls those same fields and drops the
 * holder reference, so it can succeed only once per binding.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RechargeAdapter$RechargeHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private RechargeAdapter.RechargeHolder target;

  @UiThread
  public RechargeAdapter$RechargeHolder_ViewBinding(RechargeAdapter.RechargeHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
    // and the quoted field description names the culprit in the error.
    target.rlRecharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
    target.textSource = Utils.findRequiredViewAsType(source, R.id.text_source, "field 'textSource'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_deal_time, "field 'textTime'", TextView.class);
    target.textLastMonth = Utils.findRequiredViewAsType(source, R.id.text_last_month, "field 'textLastMonth'", TextView.class);
    target.ttCurrentMonth = Utils.findRequiredViewAsType(source, R.id.text_current_month, "field 'ttCurrentMonth'", TextView.class);
    target.ttBill = Utils.findRequiredViewAsType(source, R.id.tt_bill, "field 'ttBill'", TextView.class);
    target.imgRecharge = Utils.findRequiredViewAsType(source, R.id.img_recharge, "field 'imgRecharge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAdapter.RechargeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the null check above instead
    // of nulling the fields twice.
    this.target = null;

    target.rlRecharge = null;
    target.textSource = null;
    target.textAmount = null;
    target.textTime = null;
    target.textLastMonth = null;
    target.ttCurrentMonth = null;
    target.ttBill = null;
    target.imgRecharge = null;
  }
}
