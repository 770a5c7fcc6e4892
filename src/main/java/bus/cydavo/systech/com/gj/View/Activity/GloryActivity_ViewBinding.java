/*
 * Connects GloryActivity's back view to its onClick through a debounced listener, looking the view
 * up under the window's decor view unless another root is passed; unbind detaches the listener and
 * clears the stored references, and a second call throws.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GloryActivity_ViewBinding implements Unbinder {
  private GloryActivity target;

  private View view2131296309;

  public GloryActivity_ViewBinding(GloryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GloryActivity_ViewBinding(final GloryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GloryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
