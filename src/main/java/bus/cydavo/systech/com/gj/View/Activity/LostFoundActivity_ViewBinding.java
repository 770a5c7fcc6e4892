/*
 * Connects LostFoundActivity to its layout: it finds the hotline, station and order text views by
 * ID and routes clicks on the back view to onClick. unbind clears the three fields and the back
 * view's listener, and it can run only once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LostFoundActivity_ViewBinding implements Unbinder {
  private LostFoundActivity target;

  private View viewBack;

  public LostFoundActivity_ViewBinding(LostFoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LostFoundActivity_ViewBinding(final LostFoundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws immediately if the ID is missing or is not a TextView.
    target.ttTel = Utils.findRequiredViewAsType(source, R.id.tt_tel, "field 'ttTel'", TextView.class);
    target.ttStation = Utils.findRequiredViewAsType(source, R.id.tt_station, "field 'ttStation'", TextView.class);
    // The order view has the ID tt_order_num.
    target.ttOrder = Utils.findRequiredViewAsType(source, R.id.tt_order_num, "field 'ttOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // A debouncing listener collapses rapid repeated taps into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LostFoundActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTel = null;
    target.ttStation = null;
    target.ttOrder = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
