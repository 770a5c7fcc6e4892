/*
 * Attaches click handling to OpenSuccessActivity's history and back-home views, found under a root
 * view. Both listeners forward to the activity's onClick, which tells them apart by view id; no
 * views are stored on the activity. unbind, allowed once, removes both listeners.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenSuccessActivity_ViewBinding implements Unbinder {
  private OpenSuccessActivity target;

  private View viewInvoiceHistory;

  private View viewBackHome;

  /**
   * Searches from the decor view, so this must run after setContentView; a missing id makes the
   * lookup throw.
   */
  public OpenSuccessActivity_ViewBinding(OpenSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenSuccessActivity_ViewBinding(final OpenSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_invoice_history, "method 'onClick'");
    viewInvoiceHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_back_home, "method 'onClick'");
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenSuccessActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewInvoiceHistory.setOnClickListener(null);
    viewInvoiceHistory = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
  }
}
