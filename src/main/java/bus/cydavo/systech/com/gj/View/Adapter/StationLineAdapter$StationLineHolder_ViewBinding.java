/*
 * Binds and releases the three views of a StationLineAdapter.StationLineHolder. The constructor
 * finds the line text, the station text and the delete image in the result layout, and each lookup
 * throws if its view is missing. Unbind drops the target and then nulls all three fields.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StationLineAdapter$StationLineHolder_ViewBinding implements Unbinder {
  private StationLineAdapter.StationLineHolder target;

  @UiThread
  public StationLineAdapter$StationLineHolder_ViewBinding(StationLineAdapter.StationLineHolder target,
      View source) {
    this.target = target;

    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.ttStation = Utils.findRequiredViewAsType(source, R.id.tt_station, "field 'ttStation'", TextView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_delete1, "field 'imgDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    StationLineAdapter.StationLineHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.ttStation = null;
    target.imgDel = null;
  }
}
