/*
 * Binds a RideMethodAdapter.RideMethodHolder's dot icon, station and direction texts and bar view
 * by id under a source view, and nulls them on unbind. The bar is looked up as a plain View
 * without a type check, unlike the typed lookups.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RideMethodAdapter$RideMethodHolder_ViewBinding implements Unbinder {
  private RideMethodAdapter.RideMethodHolder target;

  @UiThread
  public RideMethodAdapter$RideMethodHolder_ViewBinding(
      RideMethodAdapter.RideMethodHolder target, View source) {
    this.target = target;

    // Every lookup is required; a missing id throws with the quoted field name.
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
    target.ttStation = Utils.findRequiredViewAsType(source, R.id.tt_station, "field 'ttStation'", TextView.class);
    target.ttDirection = Utils.findRequiredViewAsType(source, R.id.tt_direction, "field 'ttDirection'", TextView.class);
    target.vBar = Utils.findRequiredView(source, R.id.view_bar, "field 'vBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RideMethodAdapter.RideMethodHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the null check above and throw.
    this.target = null;

    target.imgDot = null;
    target.ttStation = null;
    target.ttDirection = null;
    target.vBar = null;
  }
}
