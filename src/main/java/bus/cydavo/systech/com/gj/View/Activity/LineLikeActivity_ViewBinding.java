/*
 * Assigns LineLikeActivity's rcLines list and ttStation label from the given view. It also routes
 * clicks on the back view to the activity's onClick through a debouncing listener. unbind nulls
 * both fields and the listener, and throws if called a second time.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LineLikeActivity_ViewBinding implements Unbinder {
  private LineLikeActivity target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View viewBack;

  public LineLikeActivity_ViewBinding(LineLikeActivity target) {
    // Searches the window's decor view, so setContentView must have run or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public LineLikeActivity_ViewBinding(final LineLikeActivity target, View source) {
    this.target = target;

    View view;
    target.rcLines = Utils.findRequiredViewAsType(source, R.id.rc_lines, "field 'rcLines'", RecyclerView.class);
    target.ttStation = Utils.findRequiredViewAsType(source, R.id.tt_station, "field 'ttStation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LineLikeActivity target = this.target;
    // The local copy keeps the activity reachable for clearing its fields after this.target has
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcLines = null;
    target.ttStation = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
