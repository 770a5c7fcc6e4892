/*
 * Fills OpenLineFragment's four view fields from the fragment's layout and routes taps on
 * tt_refresh to the fragment's onClick. unbind reverses both steps: it nulls the fields and
 * removes the click listener. It can run only once, because it clears the saved target and throws
 * if that target is already gone.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenLineFragment_ViewBinding implements Unbinder {
  private OpenLineFragment target;

  private View view2131297080;

  @UiThread
  public OpenLineFragment_ViewBinding(final OpenLineFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_line_name, "field 'recyclerView'", RecyclerView.class);
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    // The tt_refresh view is looked up once and serves as both the ttRefresh field and the click
    // source. It is also kept in view2131297080 so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.tt_refresh, "field 'ttRefresh' and method 'onClick'");
    target.ttRefresh = Utils.castView(view, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    view2131297080 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding one to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenLineFragment target = this.target;
    // A repeated unbind finds no target and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.includeNone = null;
    target.ttNone = null;
    target.ttRefresh = null;

    // Clearing the listener stops later taps from reaching a fragment whose fields are already
    // null.
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
  }
}
