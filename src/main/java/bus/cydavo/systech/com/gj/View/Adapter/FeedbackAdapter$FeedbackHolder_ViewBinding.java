/*
 * Connects a FeedbackHolder to its four text views by id, and releases them on unbind.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeedbackAdapter$FeedbackHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.FeedbackHolder target;

  @UiThread
  public FeedbackAdapter$FeedbackHolder_ViewBinding(FeedbackAdapter.FeedbackHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView. The
    // quoted field name goes into that message.
    target.ttType = Utils.findRequiredViewAsType(source, R.id.tt_type, "field 'ttType'", TextView.class);
    target.ttStatus = Utils.findRequiredViewAsType(source, R.id.tt_status, "field 'ttStatus'", TextView.class);
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAdapter.FeedbackHolder target = this.target;
    // unbind may run only once: the first call nulls the target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttType = null;
    target.ttStatus = null;
    target.ttContent = null;
    target.ttTime = null;
  }
}
