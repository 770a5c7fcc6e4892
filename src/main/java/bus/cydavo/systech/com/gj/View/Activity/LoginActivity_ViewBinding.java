/*
 * Connects LoginActivity to its layout: it looks up the two edit fields and two icon views by ID,
 * stores them in the activity's fields, and routes clicks on seven views to the activity's
 * onClick. Each click view is also kept here so that unbind can detach its listener and drop the
 * reference. The constructors run the binding, and unbind undoes it once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewImgVisibility;

  private View viewImgDropDown;

  private View viewBack;

  private View viewBtnLogin;

  private View viewTtForget;

  private View viewTtRegister;

  private View viewTtMsg;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has a different type, so a
    // layout change fails at bind time rather than at first use.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
    // The password field is the view with ID et_code.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_visibility, "field 'imgVisibility' and method 'onClick'");
    target.imgVisibility = Utils.castView(view, R.id.img_visibility, "field 'imgVisibility'", ImageView.class);
    viewImgVisibility = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, which keeps a double
    // tap from, for example, sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_drop_down, "field 'imgDropDown' and method 'onClick'");
    target.imgDropDown = Utils.castView(view, R.id.img_drop_down, "field 'imgDropDown'", ImageView.class);
    viewImgDropDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound for clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_register, "method 'onClick'");
    viewTtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_forget, "method 'onClick'");
    viewTtForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_msg, "method 'onClick'");
    viewTtMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.imgVisibility = null;
    target.imgDropDown = null;

    // Each click view loses its listener before its reference is dropped, so later taps no longer
    // reach the activity.
    viewImgVisibility.setOnClickListener(null);
    viewImgVisibility = null;
    viewImgDropDown.setOnClickListener(null);
    viewImgDropDown = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTtRegister.setOnClickListener(null);
    viewTtRegister = null;
    viewTtForget.setOnClickListener(null);
    viewTtForget = null;
    viewTtMsg.setOnClickListener(null);
    viewTtMsg = null;
  }
}
