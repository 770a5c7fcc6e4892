/*
 * Binds the view fields of a BusLineAdapter.BusLineHolder to the child views with matching ids
 * inside one station row, and clears them again on unbind. The constructor looks up eleven views
 * with Utils.findRequiredViewAsType, which fails if an id is absent or the view has the wrong
 * class. unbind nulls every field and may run only once per binding.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusLineAdapter$BusLineHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private BusLineAdapter.BusLineHolder target;

  public BusLineAdapter$BusLineHolder_ViewBinding(BusLineAdapter.BusLineHolder target,
      View source) {
    // The holder is recorded before the lookups, so unbind can later reach the same object.
    this.target = target;

    target.imgLineOne = Utils.findRequiredViewAsType(source, R.id.img_line_one, "field 'imgLineOne'", ImageView.class);
    target.imgLineTwo = Utils.findRequiredViewAsType(source, R.id.img_line_two, "field 'imgLineTwo'", ImageView.class);
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
    target.ttStationName = Utils.findRequiredViewAsType(source, R.id.tt_station_name, "field 'ttStationName'", TextView.class);
    target.imgCarHead = Utils.findRequiredViewAsType(source, R.id.img_car_head, "field 'imgCarHead'", ImageView.class);
    target.imgCarMiddle = Utils.findRequiredViewAsType(source, R.id.img_car_middle, "field 'imgCarMiddle'", ImageView.class);
    target.ttIndex = Utils.findRequiredViewAsType(source, R.id.tt_station_index, "field 'ttIndex'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.ttBusNoHead = Utils.findRequiredViewAsType(source, R.id.tt_bus_no_head, "field 'ttBusNoHead'", TextView.class);
    target.ttBusNoMiddle = Utils.findRequiredViewAsType(source, R.id.tt_bus_no_middle, "field 'ttBusNoMiddle'", TextView.class);
    target.ttArriveInfo = Utils.findRequiredViewAsType(source, R.id.arrive_info, "field 'ttArriveInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    BusLineAdapter.BusLineHolder target = this.target;
    // A second unbind throws instead of silently passing, so double unbinding shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first, then clears the holder's fields, so neither object
    // keeps the row's views alive.
    this.target = null;

    target.imgLineOne = null;
    target.imgLineTwo = null;
    target.imgDot = null;
    target.ttStationName = null;
    target.imgCarHead = null;
    target.imgCarMiddle = null;
    target.ttIndex = null;
    target.imgLocation = null;
    target.ttBusNoHead = null;
    target.ttBusNoMiddle = null;
    target.ttArriveInfo = null;
  }
}
