/*
 * Connects the back view in a SecretActivity's layout to its onClick method, and undoes that link.
 * The constructor finds the view under the given root and attaches a debounced listener. unbind
 * may run only once: it removes the listener and drops both references.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SecretActivity_ViewBinding implements Unbinder {
  private SecretActivity target;

  private View viewBack;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set.
   */
  public SecretActivity_ViewBinding(SecretActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecretActivity_ViewBinding(final SecretActivity target, View source) {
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
    SecretActivity target = this.target;
    // Nulling target first is what makes a second unbind reach this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
