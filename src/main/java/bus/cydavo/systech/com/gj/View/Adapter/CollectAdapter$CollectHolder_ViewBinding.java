/*
 * Binds the two text fields of a CollectAdapter.CollectHolder to the row views with the matching
 * ids, and nulls them on unbind. A second unbind throws, because the target reference is cleared
 * on the first call.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectAdapter$CollectHolder_ViewBinding implements Unbinder {
  private CollectAdapter.CollectHolder target;

  public CollectAdapter$CollectHolder_ViewBinding(CollectAdapter.CollectHolder target,
      View source) {
    this.target = target;

    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.ttDestination = Utils.findRequiredViewAsType(source, R.id.tt_destination, "field 'ttDestination'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectAdapter.CollectHolder target = this.target;
    // The null target means unbind already ran once; the exception reports this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.ttDestination = null;
  }
}
