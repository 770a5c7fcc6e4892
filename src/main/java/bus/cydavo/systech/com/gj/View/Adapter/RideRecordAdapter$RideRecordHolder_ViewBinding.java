/*
 * Fills the view fields of a ride record row holder by looking each one up in the row's layout,
 * and clears them again on unbind. The constructor resolves all eight text views by id and fails
 * if any is missing or has the wrong type. unbind nulls the same eight fields and may run only
 * once per binding.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RideRecordAdapter$RideRecordHolder_ViewBinding implements Unbinder {
  private RideRecordAdapter.RideRecordHolder target;

  @UiThread
  public RideRecordAdapter$RideRecordHolder_ViewBinding(RideRecordAdapter.RideRecordHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not a
    // TextView; the quoted field name is used in that error message.
    target.textLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'textLineName'", TextView.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.tt_start, "field 'textStart'", TextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.tt_end, "field 'textEnd'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.tt_price, "field 'textAmount'", TextView.class);
    target.textRideTime = Utils.findRequiredViewAsType(source, R.id.tt_rideTime, "field 'textRideTime'", TextView.class);
    target.textPayTime = Utils.findRequiredViewAsType(source, R.id.tt_payTime, "field 'textPayTime'", TextView.class);
    target.ttTradeType = Utils.findRequiredViewAsType(source, R.id.tt_type, "field 'ttTradeType'", TextView.class);
    target.ttPayType = Utils.findRequiredViewAsType(source, R.id.tt_pay_type, "field 'ttPayType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideRecordAdapter.RideRecordHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLineName = null;
    target.textStart = null;
    target.textEnd = null;
    target.textAmount = null;
    target.textRideTime = null;
    target.textPayTime = null;
    target.ttTradeType = null;
    target.ttPayType = null;
  }
}
