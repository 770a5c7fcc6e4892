/*
 * Ties ProgressOneActivity's layout to its fields and clicks. The constructor finds the name and
 * phone text views by id and assigns them into the activity, then gives the back and confirm views
 * a debouncing listener that forwards to ProgressOneActivity.onClick. unbind clears the two
 * fields, removes both listeners and drops its references. A second unbind throws
 * IllegalStateException.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProgressOneActivity_ViewBinding implements Unbinder {
  private ProgressOneActivity target;

  private View viewBack;

  private View viewConfirm;

  public ProgressOneActivity_ViewBinding(ProgressOneActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as
    // ProgressOneActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressOneActivity_ViewBinding(final ProgressOneActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is absent or the view is not a TextView.
    target.ttName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'ttName'", TextView.class);
    target.ttPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'ttPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // Extra taps that land before the first click has finished posting are dropped, so back or
    // confirm runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProgressOneActivity target = this.target;
    // A second unbind fails here instead of reaching the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttName = null;
    target.ttPhone = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
