/*
 * Assigns the publish-time and content text views of a BusNoticeActivity from the source view, and
 * clears them again on unbind.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusNoticeActivity_ViewBinding implements Unbinder {
  private BusNoticeActivity target;

  public BusNoticeActivity_ViewBinding(BusNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusNoticeActivity_ViewBinding(BusNoticeActivity target, View source) {
    this.target = target;

    // These lookups throw if either id is absent or is not a TextView, so both views must be in
    // the layout set before binding.
    target.ttPublish = Utils.findRequiredViewAsType(source, R.id.tt_publish, "field 'ttPublish'", TextView.class);
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BusNoticeActivity target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttPublish = null;
    target.ttContent = null;
  }
}
