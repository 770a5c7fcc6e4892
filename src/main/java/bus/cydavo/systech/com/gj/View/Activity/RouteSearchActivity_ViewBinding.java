/*
 * Binds RouteSearchActivity's five view fields from a root view and clears them again, following
 * ButterKnife's Unbinder contract.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RouteSearchActivity_ViewBinding implements Unbinder {
  private RouteSearchActivity target;

  @UiThread
  public RouteSearchActivity_ViewBinding(RouteSearchActivity target) {
    // Uses the window's decor view as the lookup root, so it works only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteSearchActivity_ViewBinding(RouteSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
    // names the field in the message.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tt_cancel = Utils.findRequiredViewAsType(source, R.id.tt_cancel, "field 'tt_cancel'", TextView.class);
    target.view_location_bg = Utils.findRequiredView(source, R.id.view_location_bg, "field 'view_location_bg'");
    target.rcv_search_result = Utils.findRequiredViewAsType(source, R.id.rcv_search_result, "field 'rcv_search_result'", RecyclerView.class);
    target.tt_nodata = Utils.findRequiredViewAsType(source, R.id.tt_nodata, "field 'tt_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteSearchActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tt_cancel = null;
    target.view_location_bg = null;
    target.rcv_search_result = null;
    target.tt_nodata = null;
  }
}
