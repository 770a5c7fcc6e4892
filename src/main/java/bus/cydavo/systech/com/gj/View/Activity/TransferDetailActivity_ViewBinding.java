/*
 * Binds TransferDetailActivity's pager, dot indicator and detail list from a root view and sets
 * them to null on unbind, following ButterKnife's Unbinder contract.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.AddFocusPointView;
import bus.cydavo.systech.com.gj.View.Custom.WrapContentHeightViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransferDetailActivity_ViewBinding implements Unbinder {
  private TransferDetailActivity target;

  @UiThread
  public TransferDetailActivity_ViewBinding(TransferDetailActivity target) {
    // Uses the window's decor view as the lookup root, so it works only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferDetailActivity_ViewBinding(TransferDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.pager_lines = Utils.findRequiredViewAsType(source, R.id.pager_lines, "field 'pager_lines'", WrapContentHeightViewPager.class);
    target.lin_point = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'lin_point'", AddFocusPointView.class);
    target.rcv_line_details = Utils.findRequiredViewAsType(source, R.id.rcv_line_details, "field 'rcv_line_details'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferDetailActivity target = this.target;
    // target is cleared on the first unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_lines = null;
    target.lin_point = null;
    target.rcv_line_details = null;
  }
}
