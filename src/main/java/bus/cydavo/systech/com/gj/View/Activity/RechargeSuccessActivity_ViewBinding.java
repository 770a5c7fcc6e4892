/*
 * Connects RechargeSuccessActivity's six text fields and its back button to views in the
 * activity's layout. The constructor looks each view up by id under the given root, assigns the
 * fields, and routes back clicks through a debouncing listener to the activity's onClick. unbind
 * reverses this by clearing the fields and the listener, and a second call throws.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  private View viewBack;

  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    // Uses the window's decor view as the root, so binding must happen after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.ttOrderNum = Utils.findRequiredViewAsType(source, R.id.text_order_num, "field 'ttOrderNum'", TextView.class);
    target.ttOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_order_state, "field 'ttOrderStatus'", TextView.class);
    target.ttAmount = Utils.findRequiredViewAsType(source, R.id.text_recharge_amount, "field 'ttAmount'", TextView.class);
    target.ttPayMethod = Utils.findRequiredViewAsType(source, R.id.text_pay_method, "field 'ttPayMethod'", TextView.class);
    target.ttPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'ttPayTime'", TextView.class);
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The button is kept so unbind can detach its listener.
    viewBack = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so
    // quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.ttOrderNum = null;
    target.ttOrderStatus = null;
    target.ttAmount = null;
    target.ttPayMethod = null;
    target.ttPayTime = null;
    target.ttTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
