/*
 * Binds the title and content text views of an AssistanceInfoActivity and hooks its back view to
 * onClick. unbind clears those fields and the listener, so the activity is no longer reachable
 * through them.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssistanceInfoActivity_ViewBinding implements Unbinder {
  private AssistanceInfoActivity target;

  private View viewBack;

  public AssistanceInfoActivity_ViewBinding(AssistanceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistanceInfoActivity_ViewBinding(final AssistanceInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so both
    // views must exist in the layout that is bound.
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    target.ttContext = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AssistanceInfoActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTitle = null;
    target.ttContext = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
