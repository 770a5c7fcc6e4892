/*
 * Binds PasswordActivity's title, submit button and two password fields under a root view. Clicks
 * on the submit button and the back view go to the activity's onClick, which switches on view id.
 * The activity's init reads these fields right after binding, so every lookup must succeed; a
 * missing or wrongly typed view throws here. unbind, allowed once, nulls the four fields and
 * removes both listeners.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View viewBtnSubmit;

  private View viewBack;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    // The submit button is found once and used both as the btnSubmit field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // The first unbind nulls target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTitle = null;
    target.btnSubmit = null;
    target.etPwd1 = null;
    target.etPwd2 = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
