/*
 * Wires four clickable views of AccountManagementActivity to its single onClick method in Butter
 * Knife's Unbinder form; no fields are bound, only listeners. Views are found in the window decor
 * view unless a source view is passed, so binding must follow setContentView.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  private View viewBack;

  private View viewTextCancellation;

  private View viewTextExchange;

  private View viewTextGoRide;

  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in the layout, so a renamed or removed view
    // fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancellation, "method 'onClick'");
    viewTextCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_exchange, "method 'onClick'");
    viewTextExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_ride, "method 'onClick'");
    viewTextGoRide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; since the activity has no bound fields, the reference can be nulled
    // directly before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTextCancellation.setOnClickListener(null);
    viewTextCancellation = null;
    viewTextExchange.setOnClickListener(null);
    viewTextExchange = null;
    viewTextGoRide.setOnClickListener(null);
    viewTextGoRide = null;
  }
}
