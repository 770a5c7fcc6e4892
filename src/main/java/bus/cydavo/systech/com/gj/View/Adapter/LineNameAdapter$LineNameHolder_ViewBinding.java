/*
 * Connects LineNameAdapter.LineNameHolder's lineName field to the item_line_name TextView of a row
 * and nulls it on unbind. A second unbind throws IllegalStateException, because target is cleared
 * the first time.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LineNameAdapter$LineNameHolder_ViewBinding implements Unbinder {
  private LineNameAdapter.LineNameHolder target;

  @UiThread
  public LineNameAdapter$LineNameHolder_ViewBinding(LineNameAdapter.LineNameHolder target,
      View source) {
    this.target = target;

    target.lineName = Utils.findRequiredViewAsType(source, R.id.item_line_name, "field 'lineName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineNameAdapter.LineNameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineName = null;
  }
}
