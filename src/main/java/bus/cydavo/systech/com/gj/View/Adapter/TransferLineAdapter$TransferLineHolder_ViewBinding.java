/*
 * Binds and releases the views of a TransferLineAdapter.TransferLineHolder. The constructor finds
 * the line name text and the arrow image in the transfer line layout, and each lookup throws if
 * its view is missing. Unbind drops the target and nulls both fields.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransferLineAdapter$TransferLineHolder_ViewBinding implements Unbinder {
  private TransferLineAdapter.TransferLineHolder target;

  @UiThread
  public TransferLineAdapter$TransferLineHolder_ViewBinding(TransferLineAdapter.TransferLineHolder target,
      View source) {
    this.target = target;

    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.imgTo = Utils.findRequiredViewAsType(source, R.id.img_to, "field 'imgTo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransferLineAdapter.TransferLineHolder target = this.target;
    // The target is nulled on the first unbind, so any later call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.imgTo = null;
  }
}
