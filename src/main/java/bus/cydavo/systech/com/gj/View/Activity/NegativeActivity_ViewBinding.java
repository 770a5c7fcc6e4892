/*
 * Binds NegativeActivity's pager and tab indicator to its fields, and sends clicks on back and
 * text_go_ride to its onClick. These fields must be set before the activity's init and
 * initMagicIndicator use them. unbind clears the fields and both listeners once; a second call
 * throws.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.MagicIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NegativeActivity_ViewBinding implements Unbinder {
  private NegativeActivity target;

  private View viewBack;

  private View viewTextGoRide;

  public NegativeActivity_ViewBinding(NegativeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NegativeActivity_ViewBinding(final NegativeActivity target, View source) {
    this.target = target;

    View view;
    // The pager is bound from the layout id pager_suggestion; init then sets the page adapter on
    // it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_suggestion, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_suggestion, "field 'indicator'", MagicIndicator.class);
    // Back and text_go_ride get listeners only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    NegativeActivity target = this.target;
    // The null target marks a finished unbind, which makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    // Removing both listeners ends their hold on the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTextGoRide.setOnClickListener(null);
    viewTextGoRide = null;
  }
}
