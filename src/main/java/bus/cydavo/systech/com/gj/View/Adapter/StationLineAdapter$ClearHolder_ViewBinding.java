/*
 * Binds and releases the clear text of a StationLineAdapter.ClearHolder: the constructor finds the
 * required text view in the footer layout and stores it on the holder, and unbind sets it back to
 * null.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StationLineAdapter$ClearHolder_ViewBinding implements Unbinder {
  private StationLineAdapter.ClearHolder target;

  @UiThread
  public StationLineAdapter$ClearHolder_ViewBinding(StationLineAdapter.ClearHolder target,
      View source) {
    this.target = target;

    target.tt_clean = Utils.findRequiredViewAsType(source, R.id.tt_clean, "field 'tt_clean'", TextView.class);
  }

  @Override
  public void unbind() {
    StationLineAdapter.ClearHolder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_clean = null;
  }
}
