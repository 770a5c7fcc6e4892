/*
 * Butter Knife binding that fills StationSearchActivity's cancel button, search box and list
 * fields from its layout, and sends cancel taps to its onClick. unbind clears those fields and the
 * listener again.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StationSearchActivity_ViewBinding implements Unbinder {
  private StationSearchActivity target;

  private View viewTtCancel;

  /**
   * Uses the window's decor view as the root to search for views.
   */
  public StationSearchActivity_ViewBinding(StationSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationSearchActivity_ViewBinding(final StationSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tt_cancel, "field 'ttCancel' and method 'onClick'");
    target.ttCancel = Utils.castView(view, R.id.tt_cancel, "field 'ttCancel'", TextView.class);
    viewTtCancel = view;
    // The debouncing listener ignores rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcRecord = Utils.findRequiredViewAsType(source, R.id.rc_record, "field 'rcRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StationSearchActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttCancel = null;
    target.etSearch = null;
    target.rcRecord = null;

    // Removing the listener stops the view from keeping a reference back to the activity.
    viewTtCancel.setOnClickListener(null);
    viewTtCancel = null;
  }
}
