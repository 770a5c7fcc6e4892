/*
 * Connects a CollectionBusHolder to the six text views of its item layout, and later disconnects
 * them. The constructor looks up each view by id in the source view and stores it in the matching
 * holder field. unbind nulls the same fields and refuses a second call.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectionBusAdapter$CollectionBusHolder_ViewBinding implements Unbinder {
  private CollectionBusAdapter.CollectionBusHolder target;

  @UiThread
  public CollectionBusAdapter$CollectionBusHolder_ViewBinding(CollectionBusAdapter.CollectionBusHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted field name goes into that error message.
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.ttWaitStation = Utils.findRequiredViewAsType(source, R.id.tt_waitStation, "field 'ttWaitStation'", TextView.class);
    target.ttDestination = Utils.findRequiredViewAsType(source, R.id.tt_destination, "field 'ttDestination'", TextView.class);
    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
    target.ttDistance = Utils.findRequiredViewAsType(source, R.id.tt_distance, "field 'ttDistance'", TextView.class);
    target.ttAtStation = Utils.findRequiredViewAsType(source, R.id.tt_atStation, "field 'ttAtStation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBusAdapter.CollectionBusHolder target = this.target;
    // The target is read and cleared before the fields are nulled, so a second unbind fails here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.ttWaitStation = null;
    target.ttDestination = null;
    target.ttTime = null;
    target.ttDistance = null;
    target.ttAtStation = null;
  }
}
