/*
 * Connects FirstLastFragment to its layout by filling the list, the empty panel, its message text
 * and the refresh text, and by sending refresh clicks to FirstLastFragment.onClick. unbind clears
 * those four fields and the listener, and throws on a second call.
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

public class FirstLastFragment_ViewBinding implements Unbinder {
  private FirstLastFragment target;

  private View viewRefresh;

  @UiThread
  public FirstLastFragment_ViewBinding(final FirstLastFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_run_time, "field 'recyclerView'", RecyclerView.class);
    // includeNone is bound as a plain View because the fragment only toggles its visibility.
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    // tt_refresh is looked up once and used both as the ttRefresh field and as the click source
    // kept in viewRefresh for unbind.
    view = Utils.findRequiredView(source, R.id.tt_refresh, "field 'ttRefresh' and method 'onClick'");
    target.ttRefresh = Utils.castView(view, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstLastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.includeNone = null;
    target.ttNone = null;
    target.ttRefresh = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
