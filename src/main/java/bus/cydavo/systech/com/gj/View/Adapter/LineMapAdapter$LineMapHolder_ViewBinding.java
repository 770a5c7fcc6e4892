/*
 * Wires every view field of LineMapAdapter.LineMapHolder to its child in a station row, and later
 * clears those fields again. The constructor finds each child of source by its R.id and, for typed
 * fields, casts it to that field's class. unbind then sets the same fields back to null. Both
 * lists must name the same fields, and unbind works only once per binding.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.ObliqueLine;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the bindings for one holder. ButterKnife.bind, called from LineMapHolder's constructor,
 * creates it with the holder and that holder's item view.
 */
public class LineMapAdapter$LineMapHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It stays non-null from construction until the first unbind, and it serves as
   * the marker that the bindings are still live.
   */
  private LineMapAdapter.LineMapHolder target;

  @UiThread
  public LineMapAdapter$LineMapHolder_ViewBinding(LineMapAdapter.LineMapHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If the layout lacks the id, or the view has another type,
    // ButterKnife throws IllegalStateException with the quoted field description, so a renamed id
    // in item_line_map fails as soon as a row is created.
    target.llOblique = Utils.findRequiredViewAsType(source, R.id.ll_oblique, "field 'llOblique'", LinearLayout.class);
    target.olUp = Utils.findRequiredViewAsType(source, R.id.ol_up, "field 'olUp'", ObliqueLine.class);
    target.olDown = Utils.findRequiredViewAsType(source, R.id.ol_down, "field 'olDown'", ObliqueLine.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.imgCarCenter1 = Utils.findRequiredViewAsType(source, R.id.img_car_center1, "field 'imgCarCenter1'", ImageView.class);
    target.imgCarCenter2 = Utils.findRequiredViewAsType(source, R.id.img_car_center2, "field 'imgCarCenter2'", ImageView.class);
    target.imgStationCenter = Utils.findRequiredViewAsType(source, R.id.img_station_center, "field 'imgStationCenter'", ImageView.class);
    target.ttStationCenter = Utils.findRequiredViewAsType(source, R.id.tt_station_center, "field 'ttStationCenter'", TextView.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    target.imgCarDown1 = Utils.findRequiredViewAsType(source, R.id.img_car_down1, "field 'imgCarDown1'", ImageView.class);
    target.imgCarDown2 = Utils.findRequiredViewAsType(source, R.id.img_car_down2, "field 'imgCarDown2'", ImageView.class);
    target.imgStationDown = Utils.findRequiredViewAsType(source, R.id.img_station_down, "field 'imgStationDown'", ImageView.class);
    target.ttStationDown = Utils.findRequiredViewAsType(source, R.id.tt_station_down, "field 'ttStationDown'", TextView.class);
    target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
    target.imgCarUp1 = Utils.findRequiredViewAsType(source, R.id.img_car_up1, "field 'imgCarUp1'", ImageView.class);
    target.imgCarUp2 = Utils.findRequiredViewAsType(source, R.id.img_car_up2, "field 'imgCarUp2'", ImageView.class);
    target.imgStationUp = Utils.findRequiredViewAsType(source, R.id.img_station_up, "field 'imgStationUp'", ImageView.class);
    target.ttStationUp = Utils.findRequiredViewAsType(source, R.id.tt_station_up, "field 'ttStationUp'", TextView.class);
    // The three connector lines are plain View fields, so they are looked up without a type cast.
    target.lineCenter = Utils.findRequiredView(source, R.id.line_center, "field 'lineCenter'");
    target.lineDown = Utils.findRequiredView(source, R.id.line_down, "field 'lineDown'");
    target.lineUp = Utils.findRequiredView(source, R.id.line_up, "field 'lineUp'");
    target.locationCenter = Utils.findRequiredViewAsType(source, R.id.img_location_center, "field 'locationCenter'", ImageView.class);
    target.locationUp = Utils.findRequiredViewAsType(source, R.id.img_location_up, "field 'locationUp'", ImageView.class);
    target.locationDown = Utils.findRequiredViewAsType(source, R.id.img_location_down, "field 'locationDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineMapAdapter.LineMapHolder target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes the check above fire on any later call.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.llOblique = null;
    target.olUp = null;
    target.olDown = null;
    target.llCenter = null;
    target.imgCarCenter1 = null;
    target.imgCarCenter2 = null;
    target.imgStationCenter = null;
    target.ttStationCenter = null;
    target.llDown = null;
    target.imgCarDown1 = null;
    target.imgCarDown2 = null;
    target.imgStationDown = null;
    target.ttStationDown = null;
    target.llUp = null;
    target.imgCarUp1 = null;
    target.imgCarUp2 = null;
    target.imgStationUp = null;
    target.ttStationUp = null;
    target.lineCenter = null;
    target.lineDown = null;
    target.lineUp = null;
    target.locationCenter = null;
    target.locationUp = null;
    target.locationDown = null;
  }
}
