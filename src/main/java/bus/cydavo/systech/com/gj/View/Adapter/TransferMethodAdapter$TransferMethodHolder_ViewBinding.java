/*
 * Looks up the five views of one transfer-method row inside the given source view and stores them
 * in the holder's fields, then clears those fields again when unbind runs. The constructor must
 * run before unbind, because unbind works only through the target it saved.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.LinearLayoutForListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransferMethodAdapter$TransferMethodHolder_ViewBinding implements Unbinder {
  private TransferMethodAdapter.TransferMethodHolder target;

  @UiThread
  public TransferMethodAdapter$TransferMethodHolder_ViewBinding(
      TransferMethodAdapter.TransferMethodHolder target, View source) {
    this.target = target;

    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
    target.ttWalk = Utils.findRequiredViewAsType(source, R.id.tt_walk, "field 'ttWalk'", TextView.class);
    target.llBusLine = Utils.findRequiredViewAsType(source, R.id.ll_busLine, "field 'llBusLine'", LinearLayoutForListView.class);
    target.ttFarPrice = Utils.findRequiredViewAsType(source, R.id.tt_far_price, "field 'ttFarPrice'", TextView.class);
    // lin_out is kept as a plain View with no cast, since the adapter only attaches a click
    // listener to it.
    target.lin_out = Utils.findRequiredView(source, R.id.lin_out, "field 'lin_out'");
  }

  @Override
  public void unbind() {
    TransferMethodAdapter.TransferMethodHolder target = this.target;
    // A second unbind finds the saved target already null and throws, so each binding can be
    // unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTime = null;
    target.ttWalk = null;
    target.llBusLine = null;
    target.ttFarPrice = null;
    target.lin_out = null;
  }
}
