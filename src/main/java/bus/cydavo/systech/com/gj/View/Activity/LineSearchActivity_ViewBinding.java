/*
 * Assigns LineSearchActivity's result list and search field from the given view. It sends clicks
 * on the cancel view to the activity's onClick through a debouncing listener. unbind nulls those
 * fields and removes the listener, and rejects a second call with an exception.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LineSearchActivity_ViewBinding implements Unbinder {
  private LineSearchActivity target;

  /**
   * Retained only so unbind can clear the cancel view's listener.
   */
  private View viewCancel;

  public LineSearchActivity_ViewBinding(LineSearchActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LineSearchActivity_ViewBinding(final LineSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view type differs, naming the field in the
    // message.
    target.rcResult = Utils.findRequiredViewAsType(source, R.id.rc_result, "field 'rcResult'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tt_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LineSearchActivity target = this.target;
    // A repeated unbind sees the null target and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcResult = null;
    target.etSearch = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
