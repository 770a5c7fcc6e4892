/*
 * Binds RefundConfirmActivity's amount text and confirm button fields and wires three views
 * (confirm, back and the explain icon) to the activity's onClick through debouncing listeners.
 * Each view is found, stored for later release and then given its listener. unbind clears the two
 * fields and the three listeners, and a second call throws.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundConfirmActivity_ViewBinding implements Unbinder {
  private RefundConfirmActivity target;

  private View viewBtnConfirm;

  private View viewBack;

  private View viewImgExplain;

  public RefundConfirmActivity_ViewBinding(RefundConfirmActivity target) {
    // Uses the window's decor view as the root, so binding has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RefundConfirmActivity_ViewBinding(final RefundConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    // btn_confirm is both a field and a click target, so it is looked up once and then cast to
    // Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Kept separately from the field so unbind can remove its listener after the field is nulled.
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back and img_explain have click handlers only, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_explain, "method 'onClick'");
    viewImgExplain = view;
    // All three listeners call the same onClick, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundConfirmActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAmount = null;
    target.btnConfirm = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // callbacks.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgExplain.setOnClickListener(null);
    viewImgExplain = null;
  }
}
