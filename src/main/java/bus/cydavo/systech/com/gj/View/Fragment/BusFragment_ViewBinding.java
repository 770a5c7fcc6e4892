/*
 * Connects BusFragment to its inflated layout. The constructor stores the rc_collection
 * RecyclerView into the fragment and sends ll_search clicks to BusFragment.onClick, and unbind
 * undoes both.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusFragment_ViewBinding implements Unbinder {
  private BusFragment target;

  private View viewSearch;

  @UiThread
  public BusFragment_ViewBinding(final BusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout mismatch fails at bind time.
    target.rcCollection = Utils.findRequiredViewAsType(source, R.id.rc_collection, "field 'rcCollection'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcCollection = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
