/*
 * Binds RideRecordActivity's views with ButterKnife. It looks up the list, the empty-state text,
 * the empty-state container and the month text in a root view. Clicks on the month text, back,
 * refresh and the picker icon are routed to the activity's onClick. unbind clears both the
 * activity's fields and the listeners, and it can be called only once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RideRecordActivity_ViewBinding implements Unbinder {
  private RideRecordActivity target;

  private View viewTtMonth;

  private View viewBack;

  private View viewTtRefresh;

  private View viewImgTimePicker;

  public RideRecordActivity_ViewBinding(RideRecordActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public RideRecordActivity_ViewBinding(final RideRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing under the source view, so every id bound here
    // must exist in the layout the activity sets.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_ride_record, "field 'recyclerView'", RecyclerView.class);
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    // tt_month is both a field and a click target. It is looked up once, cast to TextView, and its
    // View is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tt_month, "field 'ttMonth' and method 'onClick'");
    target.ttMonth = Utils.castView(view, R.id.tt_month, "field 'ttMonth'", TextView.class);
    viewTtMonth = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_refresh, "method 'onClick'");
    viewTtRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_time_picker, "method 'onClick'");
    viewImgTimePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RideRecordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ttNone = null;
    target.includeNone = null;
    target.ttMonth = null;

    // Listeners are removed so the views no longer hold a reference to the activity after
    // unbinding.
    viewTtMonth.setOnClickListener(null);
    viewTtMonth = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTtRefresh.setOnClickListener(null);
    viewTtRefresh = null;
    viewImgTimePicker.setOnClickListener(null);
    viewImgTimePicker = null;
  }
}
