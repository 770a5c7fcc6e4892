/*
 * Resolves the ten views of a satisfaction row holder by id. Nine TextViews are checked for type,
 * while lin_out is taken as a plain View. unbind nulls all ten fields and throws if it is called a
 * second time.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SatisfyAdapter$SatisfyHolder_ViewBinding implements Unbinder {
  private SatisfyAdapter.SatisfyHolder target;

  @UiThread
  public SatisfyAdapter$SatisfyHolder_ViewBinding(SatisfyAdapter.SatisfyHolder target,
      View source) {
    this.target = target;

    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.ttEvaluate = Utils.findRequiredViewAsType(source, R.id.tt_evaluate, "field 'ttEvaluate'", TextView.class);
    target.ttRideTime = Utils.findRequiredViewAsType(source, R.id.tt_rideTime, "field 'ttRideTime'", TextView.class);
    // The tt_startStation view is stored into ttSatrt; the quoted string is used only in the error
    // message when the lookup fails.
    target.ttSatrt = Utils.findRequiredViewAsType(source, R.id.tt_startStation, "field 'ttSatrt'", TextView.class);
    target.ttEnd = Utils.findRequiredViewAsType(source, R.id.tt_endStation, "field 'ttEnd'", TextView.class);
    target.ttCompany = Utils.findRequiredViewAsType(source, R.id.tt_company, "field 'ttCompany'", TextView.class);
    target.ttTroop = Utils.findRequiredViewAsType(source, R.id.tt_troop, "field 'ttTroop'", TextView.class);
    target.ttCarNo = Utils.findRequiredViewAsType(source, R.id.tt_carNo, "field 'ttCarNo'", TextView.class);
    target.ttDriverNo = Utils.findRequiredViewAsType(source, R.id.tt_driverNo, "field 'ttDriverNo'", TextView.class);
    // findRequiredView checks only that the view is present, so any View with the lin_out id is
    // accepted.
    target.lin_out = Utils.findRequiredView(source, R.id.lin_out, "field 'lin_out'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfyAdapter.SatisfyHolder target = this.target;
    // Target is cleared before the fields, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.ttEvaluate = null;
    target.ttRideTime = null;
    target.ttSatrt = null;
    target.ttEnd = null;
    target.ttCompany = null;
    target.ttTroop = null;
    target.ttCarNo = null;
    target.ttDriverNo = null;
    target.lin_out = null;
  }
}
