/*
 * Connects WalletDetailActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. It sends clicks on the two tab texts and the back button to
 * the activity's onClick through debouncing listeners. unbind undoes this by clearing the view
 * fields and removing the three listeners. It works only once, since a second call finds target
 * already null and throws.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  /**
   * Views that carry click listeners are kept only so unbind can remove those listeners.
   */
  private View viewTextFirstType;

  private View viewTextSecondType;

  private View viewBack;

  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // The one-argument form searches from the window's decor view, so the layout must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a renamed id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.text_first_type, "field 'textFirst' and method 'onClick'");
    target.textFirst = Utils.castView(view, R.id.text_first_type, "field 'textFirst'", TextView.class);
    viewTextFirstType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_second_type, "field 'textSecond' and method 'onClick'");
    target.textSecond = Utils.castView(view, R.id.text_second_type, "field 'textSecond'", TextView.class);
    viewTextSecondType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields have no listener, so only the activity's field keeps them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_record, "field 'recyclerView'", RecyclerView.class);
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    target.ttRefresh = Utils.findRequiredViewAsType(source, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    target.viewRechargeLine = Utils.findRequiredView(source, R.id.view_line1, "field 'viewRechargeLine'");
    target.viewRefundLine = Utils.findRequiredView(source, R.id.view_line2, "field 'viewRefundLine'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletDetailActivity target = this.target;
    // Clearing target first makes any second unbind throw before it touches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFirst = null;
    target.textSecond = null;
    target.recyclerView = null;
    target.includeNone = null;
    target.ttNone = null;
    target.ttRefresh = null;
    target.viewRechargeLine = null;
    target.viewRefundLine = null;

    viewTextFirstType.setOnClickListener(null);
    viewTextFirstType = null;
    viewTextSecondType.setOnClickListener(null);
    viewTextSecondType = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
