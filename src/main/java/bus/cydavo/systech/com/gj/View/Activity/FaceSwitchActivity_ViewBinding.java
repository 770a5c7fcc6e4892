/*
 * Binds FaceSwitchActivity. The switch view is stored in the imgSwitch field and also given a
 * click listener; the back control only gets a listener. Both send debounced clicks to the
 * activity's onClick. unbind nulls the field, removes both listeners and throws if it is called
 * again.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceSwitchActivity_ViewBinding implements Unbinder {
  private FaceSwitchActivity target;

  private View viewImgSwitch;

  private View viewBack;

  public FaceSwitchActivity_ViewBinding(FaceSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceSwitchActivity_ViewBinding(final FaceSwitchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click. castView checks that the view is an
    // ImageView and throws with the quoted description if it is not.
    view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onClick'");
    target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    viewImgSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    FaceSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, activity code that reads imgSwitch sees null.
    target.imgSwitch = null;

    viewImgSwitch.setOnClickListener(null);
    viewImgSwitch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
