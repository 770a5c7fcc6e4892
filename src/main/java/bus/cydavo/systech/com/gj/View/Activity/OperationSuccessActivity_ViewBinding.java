/*
 * Binds OperationSuccessActivity's back button and three text views under a root view, and routes
 * clicks on both the button and the back view to the activity's onClick. The activity's
 * getIntentVal and countdown depend on these fields being set before they run. unbind clears the
 * fields and detaches both listeners, and throws if called twice.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OperationSuccessActivity_ViewBinding implements Unbinder {
  private OperationSuccessActivity target;

  private View viewBtnBack;

  private View viewBack;

  public OperationSuccessActivity_ViewBinding(OperationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperationSuccessActivity_ViewBinding(final OperationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the btnBack field and its listener; castView throws if the view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_operation_title, "field 'textTitle'", TextView.class);
    target.textSuccess = Utils.findRequiredViewAsType(source, R.id.text_operation_success, "field 'textSuccess'", TextView.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_operation_tip, "field 'textTip'", TextView.class);
    // The back view is only listened to, not stored on the activity, since onClick finishes on
    // either id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTitle = null;
    target.textSuccess = null;
    target.textTip = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
