/*
 * Routes clicks on LanguageActivity's back view to the activity's onClick through a debouncing
 * listener, and unbind detaches that listener. This back view is the only view touched, and no
 * activity fields are assigned.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  /**
   * Kept so unbind can remove the listener.
   */
  private View viewBack;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Looks the view up in the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
