/*
 * Binds the route screen's views with ButterKnife. It fills eleven fields of RouteInfoActivity
 * from the root view, and routes clicks on collection, notice, back and exchange to the activity's
 * onClick. Only the four clickable views are held in this object's own fields, because unbind must
 * remove their listeners. All other lookups are stored directly into the activity, so those
 * activity fields cannot be private. unbind nulls every field and throws if it is called twice.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RouteInfoActivity_ViewBinding implements Unbinder {
  private RouteInfoActivity target;

  private View viewTtCollection;

  private View viewLlNotice;

  private View viewBack;

  private View viewTtExchange;

  public RouteInfoActivity_ViewBinding(RouteInfoActivity target) {
    // The decor view is used as the root, so every id below must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RouteInfoActivity_ViewBinding(final RouteInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ttStart = Utils.findRequiredViewAsType(source, R.id.tt_start, "field 'ttStart'", TextView.class);
    target.ttEnd = Utils.findRequiredViewAsType(source, R.id.tt_end, "field 'ttEnd'", TextView.class);
    target.rcLine = Utils.findRequiredViewAsType(source, R.id.rc_line, "field 'rcLine'", RecyclerView.class);
    target.ttCurrent = Utils.findRequiredViewAsType(source, R.id.tt_current, "field 'ttCurrent'", TextView.class);
    // The field names here do not match their ids: ttPSE reads tt_price_start_end and ttLineName
    // reads line_name. Renaming either the field or the id means updating this mapping too.
    target.ttPSE = Utils.findRequiredViewAsType(source, R.id.tt_price_start_end, "field 'ttPSE'", TextView.class);
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'ttLineName'", TextView.class);
    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
    target.ttFarDis = Utils.findRequiredViewAsType(source, R.id.tt_far_dis, "field 'ttFarDis'", TextView.class);
    // A view that is both a field and a click target is found once and then cast; castView throws
    // if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.tt_collection, "field 'ttCollection' and method 'onClick'");
    target.ttCollection = Utils.castView(view, R.id.tt_collection, "field 'ttCollection'", TextView.class);
    viewTtCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llNotice is cast to LinearLayout, so the ll_notice element in the layout must be a
    // LinearLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onClick'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    viewLlNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttNotice = Utils.findRequiredViewAsType(source, R.id.tt_notice, "field 'ttNotice'", TextView.class);
    // back and tt_exchange only receive clicks and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_exchange, "method 'onClick'");
    viewTtExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RouteInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttStart = null;
    target.ttEnd = null;
    target.rcLine = null;
    target.ttCurrent = null;
    target.ttPSE = null;
    target.ttLineName = null;
    target.ttTime = null;
    target.ttFarDis = null;
    target.ttCollection = null;
    target.llNotice = null;
    target.ttNotice = null;

    // Listeners are cleared through the Views held here, because the activity's own fields are
    // already null by this point.
    viewTtCollection.setOnClickListener(null);
    viewTtCollection = null;
    viewLlNotice.setOnClickListener(null);
    viewLlNotice = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTtExchange.setOnClickListener(null);
    viewTtExchange = null;
  }
}
