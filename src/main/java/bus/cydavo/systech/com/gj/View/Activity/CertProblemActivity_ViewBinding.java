/*
 * Binds only the back view of CertProblemActivity, forwarding its clicks to onClick through a
 * debouncing listener, and keeps that view so unbind can remove the listener.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertProblemActivity_ViewBinding implements Unbinder {
  private CertProblemActivity target;

  private View viewBack;

  public CertProblemActivity_ViewBinding(CertProblemActivity target) {
    // The activity window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public CertProblemActivity_ViewBinding(CertProblemActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertProblemActivity target = this.target;
    // A second unbind throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
