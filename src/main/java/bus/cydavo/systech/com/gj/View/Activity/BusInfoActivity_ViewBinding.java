/*
 * Looks up the four text views and the banner of a BusInfoActivity by id, assigns them to its
 * fields, and clears those fields on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class BusInfoActivity_ViewBinding implements Unbinder {
  private BusInfoActivity target;

  public BusInfoActivity_ViewBinding(BusInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusInfoActivity_ViewBinding(BusInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so binding fails
    // at once instead of leaving a null field.
    target.ttBusTitle = Utils.findRequiredViewAsType(source, R.id.tt_bus_title, "field 'ttBusTitle'", TextView.class);
    target.ttBusName = Utils.findRequiredViewAsType(source, R.id.tt_bus_name, "field 'ttBusName'", TextView.class);
    target.ttCapacity = Utils.findRequiredViewAsType(source, R.id.tt_capacity, "field 'ttCapacity'", TextView.class);
    target.ttBusInfo = Utils.findRequiredViewAsType(source, R.id.tt_bus_info, "field 'ttBusInfo'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_bus, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    BusInfoActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBusTitle = null;
    target.ttBusName = null;
    target.ttCapacity = null;
    target.ttBusInfo = null;
    target.banner = null;
  }
}
