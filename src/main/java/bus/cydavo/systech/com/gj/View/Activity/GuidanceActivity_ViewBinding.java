/*
 * Connects GuidanceActivity to its layout. It looks up the pager and the indicator into the
 * activity's fields, and routes clicks on the back view to its onClick through a debouncing
 * listener. unbind undoes this and may be called only once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.MagicIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  private View view2131296296;

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    // Given only the activity, it searches for views under that activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceActivity_ViewBinding(final GuidanceActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing or wrongly typed view fails here, with the quoted
    // field name in the message, instead of leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_guide, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_guide, "field 'indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296296 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    view2131296296.setOnClickListener(null);
    view2131296296 = null;
  }
}
