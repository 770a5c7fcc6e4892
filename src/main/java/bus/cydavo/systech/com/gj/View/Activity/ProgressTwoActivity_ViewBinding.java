/*
 * Wires ProgressTwoActivity's views with ButterKnife helpers. The constructor finds the empty
 * view, the record RecyclerView and the tip TextView under the source view and writes them into
 * the activity's fields. It then attaches debouncing listeners that send back and refresh taps to
 * the activity's onClick. unbind reverses all of this exactly once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the lost-record list, its tip and empty view, and routes the back and refresh clicks to
 * ProgressTwoActivity.onClick.
 */
public class ProgressTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ProgressTwoActivity target;

  private View viewBack;

  private View viewTtRefresh;

  /**
   * Uses the window's decor view as the root, so this must run after setContentView. Otherwise the
   * required lookups find nothing and throw.
   */
  public ProgressTwoActivity_ViewBinding(ProgressTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgressTwoActivity_ViewBinding(final ProgressTwoActivity target, View source) {
    this.target = target;

    View view;
    target.viewNone = Utils.findRequiredView(source, R.id.view_none, "field 'viewNone'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_record, "field 'recyclerView'", RecyclerView.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.tt_tip, "field 'textTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // A debounced listener, so rapid repeated taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refresh view has no field in the activity; it is bound for its click only.
    view = Utils.findRequiredView(source, R.id.tt_refresh, "method 'onClick'");
    viewTtRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProgressTwoActivity target = this.target;
    // A second unbind fails loudly instead of clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNone = null;
    target.recyclerView = null;
    target.textTip = null;

    // Detaching the listeners drops their references to the target activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTtRefresh.setOnClickListener(null);
    viewTtRefresh = null;
  }
}
