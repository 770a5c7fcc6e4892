/*
 * Connects three views of CustomBusActivity (back, img_apply and img_process) to its onClick
 * through debouncing listeners, found under the window's decor view. No view is stored into the
 * activity; each clickable view is kept here only so unbind can remove its listener. unbind may
 * run once, since a second call finds target null and throws. Adding a new clickable id to the
 * activity also needs a matching lookup and listener here, or onClick never receives that view.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomBusActivity_ViewBinding implements Unbinder {
  private CustomBusActivity target;

  private View backView;
  private View imgApplyView;
  private View imgProcessView;

  @UiThread
  public CustomBusActivity_ViewBinding(CustomBusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomBusActivity_ViewBinding(final CustomBusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id, so all three ids must exist in the
    // activity's layout.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_apply, "method 'onClick'");
    imgApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_process, "method 'onClick'");
    imgProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBusActivity target = this.target;
    // Prevents a double unbind; target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    imgApplyView.setOnClickListener(null);
    imgApplyView = null;
    imgProcessView.setOnClickListener(null);
    imgProcessView = null;
  }
}
