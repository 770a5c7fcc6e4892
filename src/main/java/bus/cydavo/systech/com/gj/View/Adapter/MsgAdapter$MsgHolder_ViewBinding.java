/*
 * Binds the three text fields and the imgRead ImageView of a MsgAdapter.MsgHolder to views found
 * by id in the row, and sets them back to null on unbind. Each lookup also checks the view's type,
 * so a row layout missing one of these ids, or holding the wrong view type there, fails when the
 * holder is built.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MsgAdapter$MsgHolder_ViewBinding implements Unbinder {
  private MsgAdapter.MsgHolder target;

  public MsgAdapter$MsgHolder_ViewBinding(MsgAdapter.MsgHolder target, View source) {
    this.target = target;

    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.imgRead = Utils.findRequiredViewAsType(source, R.id.img_read, "field 'imgRead'", ImageView.class);
  }

  @Override
  public void unbind() {
    MsgAdapter.MsgHolder target = this.target;
    // Clearing is allowed once only; a repeated unbind throws because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTitle = null;
    target.ttTime = null;
    target.ttContent = null;
    target.imgRead = null;
  }
}
