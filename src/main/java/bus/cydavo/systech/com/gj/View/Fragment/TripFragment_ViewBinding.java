/*
 * Binds TripFragment's layout: it assigns the required RecyclerView `rc_collection` to
 * `target.rcCollection` and routes debounced clicks on `ll_search` to `target.onClick`. The search
 * view is kept so that `unbind` can remove its listener. `unbind` nulls the field and the
 * listener, and it throws if called a second time.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TripFragment_ViewBinding implements Unbinder {
  private TripFragment target;

  private View llSearchView;

  public TripFragment_ViewBinding(final TripFragment target, View source) {
    this.target = target;

    View view;
    // Throws if `rc_collection` is absent from the layout or is not a RecyclerView.
    target.rcCollection = Utils.findRequiredViewAsType(source, R.id.rc_collection, "field 'rcCollection'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TripFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcCollection = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
