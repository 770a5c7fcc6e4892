/*
 * Binds the single run time TextView of a line-times row holder by id and fails if it is missing
 * or has the wrong type. unbind clears the field, and a second unbind throws because target was
 * already nulled.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RunTimeAdapter$RunTimeHolder_ViewBinding implements Unbinder {
  private RunTimeAdapter.RunTimeHolder target;

  @UiThread
  public RunTimeAdapter$RunTimeHolder_ViewBinding(RunTimeAdapter.RunTimeHolder target,
      View source) {
    this.target = target;

    target.ttRunTime = Utils.findRequiredViewAsType(source, R.id.tt_run_time, "field 'ttRunTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunTimeAdapter.RunTimeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttRunTime = null;
  }
}
