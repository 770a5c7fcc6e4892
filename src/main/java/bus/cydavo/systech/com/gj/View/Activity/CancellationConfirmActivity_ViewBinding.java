/*
 * Connects CancellationConfirmActivity's layout to its fields and click handler. The constructor
 * looks up each required view under the source root, assigns the phone, code and verify-button
 * fields, and routes clicks on the verify, back and confirm views to onClick. unbind reverses this
 * and may run only once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancellationConfirmActivity_ViewBinding implements Unbinder {
  private CancellationConfirmActivity target;

  private View viewBack;

  private View viewTextVerify;

  private View viewBtnConfirm;

  public CancellationConfirmActivity_ViewBinding(CancellationConfirmActivity target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationConfirmActivity_ViewBinding(CancellationConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The verify view is both stored in validationCode and given the click listener, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.text_verify, "field 'validationCode' and method 'onClick'");
    target.validationCode = Utils.castView(view, R.id.text_verify, "field 'validationCode'", TextView.class);
    viewTextVerify = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs; this is on top
    // of the activity's own FastDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationConfirmActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on nulled fields;
    // removing the listeners means the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.validationCode = null;

    viewTextVerify.setOnClickListener(null);
    viewTextVerify = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
