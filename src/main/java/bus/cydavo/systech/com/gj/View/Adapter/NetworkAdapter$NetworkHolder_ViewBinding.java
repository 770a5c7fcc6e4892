/*
 * Binds the name, time, phone and location text fields of a NetworkAdapter.NetworkHolder to views
 * found by id in the row, and sets them back to null on unbind. Each lookup checks that the view
 * is a TextView, so a row layout missing any of these ids fails when the holder is built, not
 * later when it is bound.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NetworkAdapter$NetworkHolder_ViewBinding implements Unbinder {
  private NetworkAdapter.NetworkHolder target;

  public NetworkAdapter$NetworkHolder_ViewBinding(NetworkAdapter.NetworkHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.text_net_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_net_time, "field 'time'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.text_net_phone, "field 'phone'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.text_net_location, "field 'location'", TextView.class);
  }

  @Override
  public void unbind() {
    NetworkAdapter.NetworkHolder target = this.target;
    // A repeated unbind throws because the target reference was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.phone = null;
    target.location = null;
  }
}
