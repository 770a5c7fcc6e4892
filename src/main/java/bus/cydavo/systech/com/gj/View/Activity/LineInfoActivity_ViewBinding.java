/*
 * Connects LineInfoActivity to its layout. Five TextViews and two RecyclerViews are looked up into
 * the activity's fields, and both the back view and the exchange view forward clicks to the
 * activity's single onClick. unbind clears every field and listener, and a second call throws.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LineInfoActivity_ViewBinding implements Unbinder {
  private LineInfoActivity target;

  private View view2131296296;

  private View view2131297027;

  @UiThread
  public LineInfoActivity_ViewBinding(LineInfoActivity target) {
    // Uses the activity window's decor view as the root that views are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineInfoActivity_ViewBinding(final LineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout that lacks an id, or has a different view type under
    // it, fails here with the field name in the message, rather than leaving a null for later.
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_line_name, "field 'ttLineName'", TextView.class);
    target.ttStart = Utils.findRequiredViewAsType(source, R.id.tt_start, "field 'ttStart'", TextView.class);
    target.ttEnd = Utils.findRequiredViewAsType(source, R.id.tt_end, "field 'ttEnd'", TextView.class);
    target.ttCurrent = Utils.findRequiredViewAsType(source, R.id.tt_current, "field 'ttCurrent'", TextView.class);
    target.ttFirstLast = Utils.findRequiredViewAsType(source, R.id.tt_first_last, "field 'ttFirstLast'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_far, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewLine = Utils.findRequiredViewAsType(source, R.id.list_line, "field 'recyclerViewLine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296296 = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exchange view shares the same onClick as back, so that method has to tell the two views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tt_exchange, "method 'onClick'");
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind hits the exception above instead of clearing
    // the fields again.
    this.target = null;

    target.ttLineName = null;
    target.ttStart = null;
    target.ttEnd = null;
    target.ttCurrent = null;
    target.ttFirstLast = null;
    target.recyclerView = null;
    target.recyclerViewLine = null;

    // Listeners are removed from both stored views, so those views no longer hold callbacks into
    // the activity.
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
  }
}
