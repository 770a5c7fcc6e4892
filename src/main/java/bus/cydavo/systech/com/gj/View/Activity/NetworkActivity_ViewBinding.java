/*
 * Wires NetworkActivity's list, empty-state container and empty-state text from a layout root, and
 * routes clicks on the back and refresh views to the activity's onClick. Every lookup is required,
 * so the constructor fails if the layout lacks any of these ids. It must therefore run after the
 * activity's content view is set. unbind reverses the field assignments and listeners, and may run
 * only once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NetworkActivity_ViewBinding implements Unbinder {
  private NetworkActivity target;

  private View backView;

  private View refreshView;

  public NetworkActivity_ViewBinding(NetworkActivity target) {
    // The one-argument form binds against the window's decor view, so the whole activity hierarchy
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NetworkActivity_ViewBinding(final NetworkActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_networks, "field 'recyclerView'", RecyclerView.class);
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Both clicks go through a debouncing listener, so a rapid second tap is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_refresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NetworkActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.includeNone = null;
    target.ttNone = null;

    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
