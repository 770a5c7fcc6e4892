/*
 * Connects LineQueryFragment's fields to views in the inflated layout by resource id and routes
 * clicks on the map image and the refresh text to its onClick. The required-view lookups throw if
 * an id is missing from the layout or a view has the wrong type. unbind nulls the fragment's view
 * fields, removes both listeners, and may run only once.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LineQueryFragment_ViewBinding implements Unbinder {
  private LineQueryFragment target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View imgMapView;

  private View ttRefreshView;

  @UiThread
  public LineQueryFragment_ViewBinding(final LineQueryFragment target, View source) {
    this.target = target;

    View view;
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_line_name, "field 'ttLineName'", TextView.class);
    // The shared view variable is reused for each clickable view: looked up, cast into the field,
    // stored, then given a listener.
    view = Utils.findRequiredView(source, R.id.img_line_map, "field 'imgMap' and method 'onClick'");
    target.imgMap = Utils.castView(view, R.id.img_line_map, "field 'imgMap'", ImageView.class);
    imgMapView = view;
    // DebouncingOnClickListener drops a click that arrives immediately after another, so onClick
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_refresh, "field 'ttRefresh' and method 'onClick'");
    target.ttRefresh = Utils.castView(view, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    ttRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineQueryFragment target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.imgMap = null;
    target.includeNone = null;
    target.ttNone = null;
    target.ttRefresh = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    imgMapView.setOnClickListener(null);
    imgMapView = null;
    ttRefreshView.setOnClickListener(null);
    ttRefreshView = null;
  }
}
