/*
 * Binds FarAdapter.FarHolder's ttMin and ttFar fields to the tt_min and tt_far TextViews inside
 * the given item view, and nulls them again on unbind. A second unbind throws because target has
 * already been cleared.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FarAdapter$FarHolder_ViewBinding implements Unbinder {
  private FarAdapter.FarHolder target;

  public FarAdapter$FarHolder_ViewBinding(FarAdapter.FarHolder target, View source) {
    this.target = target;

    target.ttMin = Utils.findRequiredViewAsType(source, R.id.tt_min, "field 'ttMin'", TextView.class);
    target.ttFar = Utils.findRequiredViewAsType(source, R.id.tt_far, "field 'ttFar'", TextView.class);
  }

  @Override
  public void unbind() {
    FarAdapter.FarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttMin = null;
    target.ttFar = null;
  }
}
