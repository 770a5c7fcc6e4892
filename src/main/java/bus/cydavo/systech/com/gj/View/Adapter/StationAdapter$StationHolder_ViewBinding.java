/*
 * Binds and releases the one text view of a StationAdapter.StationHolder: the constructor finds
 * the required text view in the item layout and stores it on the holder, and unbind clears it
 * again.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StationAdapter$StationHolder_ViewBinding implements Unbinder {
  private StationAdapter.StationHolder target;

  @UiThread
  public StationAdapter$StationHolder_ViewBinding(StationAdapter.StationHolder target,
      View source) {
    this.target = target;

    target.ttStation = Utils.findRequiredViewAsType(source, R.id.text_station, "field 'ttStation'", TextView.class);
  }

  @Override
  public void unbind() {
    StationAdapter.StationHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttStation = null;
  }
}
