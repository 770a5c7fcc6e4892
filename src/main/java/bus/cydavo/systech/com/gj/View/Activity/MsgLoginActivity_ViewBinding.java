/*
 * Binds the login screen's views to fields of a MsgLoginActivity and sends clicks on five of them
 * to the activity's one onClick method. The constructor looks up each view by id, stores it in the
 * activity, and attaches a debouncing click listener that calls target.onClick. It also keeps its
 * own reference to each clickable view, so unbind can later remove those listeners. unbind may run
 * only once; it clears the activity's fields and every stored view.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MsgLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and a second unbind uses that to
   * throw.
   */
  private MsgLoginActivity target;

  /**
   * Back has no field in the activity, so this is the only reference that lets unbind detach its
   * listener.
   */
  private View viewBack;

  private View viewBtnVerify;

  private View viewTtRegister;

  private View viewTtLoginAccount;

  private View viewImgClean;

  public MsgLoginActivity_ViewBinding(MsgLoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MsgLoginActivity_ViewBinding(final MsgLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The description text goes into ButterKnife's error message if the id is missing, so a layout
    // without btn_verify fails here rather than later.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onClick'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", Button.class);
    viewBtnVerify = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap does not start the verify
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_register, "field 'ttRegister' and method 'onClick'");
    target.ttRegister = Utils.castView(view, R.id.tt_register, "field 'ttRegister'", TextView.class);
    viewTtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_login_account, "field 'ttAccount' and method 'onClick'");
    target.ttAccount = Utils.castView(view, R.id.tt_login_account, "field 'ttAccount'", TextView.class);
    viewTtLoginAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'imgClean' and method 'onClick'");
    target.imgClean = Utils.castView(view, R.id.img_clean, "field 'imgClean'", ImageView.class);
    viewImgClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is bound here; the activity gets no field for the back view.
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
    MsgLoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binder no longer holds the activity once unbind
    // returns.
    this.target = null;

    target.etPhone = null;
    target.btnVerify = null;
    target.ttTitle = null;
    target.ttRegister = null;
    target.ttAccount = null;
    target.imgClean = null;

    // Removing each listener ends the anonymous classes' hold on the target, so a view that
    // outlives the activity does not keep it alive.
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    viewTtRegister.setOnClickListener(null);
    viewTtRegister = null;
    viewTtLoginAccount.setOnClickListener(null);
    viewTtLoginAccount = null;
    viewImgClean.setOnClickListener(null);
    viewImgClean = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
