/*
 * Connects a CustomBusListHolder to its three text views by id, and clears them again on unbind.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomBusListAdapter$CustomBusListHolder_ViewBinding implements Unbinder {
  private CustomBusListAdapter.CustomBusListHolder target;

  @UiThread
  public CustomBusListAdapter$CustomBusListHolder_ViewBinding(
      CustomBusListAdapter.CustomBusListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView. The
    // quoted name appears in that message.
    target.ttType = Utils.findRequiredViewAsType(source, R.id.tt_type, "field 'ttType'", TextView.class);
    target.ttStatus = Utils.findRequiredViewAsType(source, R.id.tt_status, "field 'ttStatus'", TextView.class);
    target.ttSubmitTime = Utils.findRequiredViewAsType(source, R.id.tt_submitTime, "field 'ttSubmitTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBusListAdapter.CustomBusListHolder target = this.target;
    // A second unbind fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttType = null;
    target.ttStatus = null;
    target.ttSubmitTime = null;
  }
}
