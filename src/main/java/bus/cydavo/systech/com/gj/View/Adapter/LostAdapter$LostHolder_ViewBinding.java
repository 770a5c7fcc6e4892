/*
 * Fills the three text fields of a LostAdapter.LostHolder from a row view, and clears them again
 * on unbind. The constructor looks up each view by id and casts it to TextView, so a row layout
 * that lacks one of these ids fails as soon as the holder is bound.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LostAdapter$LostHolder_ViewBinding implements Unbinder {
  private LostAdapter.LostHolder target;

  public LostAdapter$LostHolder_ViewBinding(LostAdapter.LostHolder target, View source) {
    this.target = target;

    target.ttOrderNum = Utils.findRequiredViewAsType(source, R.id.text_order_num, "field 'ttOrderNum'", TextView.class);
    target.ttUnmatch = Utils.findRequiredViewAsType(source, R.id.tt_unmatch, "field 'ttUnmatch'", TextView.class);
    target.ttSubmitTime = Utils.findRequiredViewAsType(source, R.id.tt_submit_time, "field 'ttSubmitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LostAdapter.LostHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttOrderNum = null;
    target.ttUnmatch = null;
    target.ttSubmitTime = null;
  }
}
