/*
 * Binds SatisfyActivity's list, date text and empty-state views with ButterKnife, and routes
 * clicks on the date text, back and refresh to the activity's onClick. Only the views that have
 * listeners are held here so unbind can detach them. unbind nulls the activity's fields and throws
 * if it is called a second time.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SatisfyActivity_ViewBinding implements Unbinder {
  private SatisfyActivity target;

  private View viewTtDate;

  private View viewBack;

  private View viewTtRefresh;

  public SatisfyActivity_ViewBinding(SatisfyActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SatisfyActivity_ViewBinding(final SatisfyActivity target, View source) {
    this.target = target;

    View view;
    target.rcRideRecord = Utils.findRequiredViewAsType(source, R.id.rc_ride_record, "field 'rcRideRecord'", RecyclerView.class);
    // tt_date is both a field and a click target. It is found once and cast to TextView; castView
    // throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.tt_date, "field 'ttDate' and method 'onClick'");
    target.ttDate = Utils.castView(view, R.id.tt_date, "field 'ttDate'", TextView.class);
    viewTtDate = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so the picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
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
  }

  @Override
  public void unbind() {
    SatisfyActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcRideRecord = null;
    target.ttDate = null;
    target.includeNone = null;
    target.ttNone = null;

    // Listeners are cleared through the Views held here, because the activity's fields were
    // already set to null above.
    viewTtDate.setOnClickListener(null);
    viewTtDate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTtRefresh.setOnClickListener(null);
    viewTtRefresh = null;
  }
}
