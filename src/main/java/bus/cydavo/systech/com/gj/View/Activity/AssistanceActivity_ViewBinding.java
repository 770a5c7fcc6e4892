/*
 * Wires the back view of an AssistanceActivity to its onClick method, and removes that wiring on
 * unbind. The one-argument constructor searches from the activity window's decor view, so it must
 * run after the content view has been set.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssistanceActivity_ViewBinding implements Unbinder {
  private AssistanceActivity target;

  private View viewBack;

  public AssistanceActivity_ViewBinding(AssistanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistanceActivity_ViewBinding(final AssistanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the bound layout has no view with id back, so a layout without
    // that id fails at bind time instead of later.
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
    AssistanceActivity target = this.target;
    // A second unbind call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
