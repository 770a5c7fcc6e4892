/*
 * Fills SetPwdActivity's two password fields from the layout and sends clicks on the back and
 * submit views to its onClick, each through a debouncing listener. unbind clears the fields,
 * detaches both listeners, and throws if run a second time.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View viewBack;

  private View viewBtnSubmit;

  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails here, before any
   * listener is set.
   */
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit listener goes through the same onClick, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw above instead of touching
    // views twice.
    this.target = null;

    target.etPwd1 = null;
    target.etPwd2 = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
