/*
 * Connects RechargeActivity's layout to its fields and click handler through ButterKnife. The
 * constructor looks up each view by id, casts the six fields to their declared types, and attaches
 * a DebouncingOnClickListener that forwards to target.onClick, which switches on the clicked
 * view's id. A reference to every clicked view is kept so unbind can detach the listeners after
 * clearing the activity's fields, and unbind can run only once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; null marks bindings that were already released.
   */
  private RechargeActivity target;

  private View viewTextTen;

  private View viewTextTwenty;

  private View viewTextFifty;

  private View viewTextOneHundred;

  private View viewTextTwoHundred;

  private View viewEtAmount;

  private View viewBack;

  private View viewBtnRecharge;

  /**
   * Binds against the window's decor view, so setContentView must have run first or the
   * required-view lookups fail.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.text_ten, "field 'textTen' and method 'onClick'");
    target.textTen = Utils.castView(view, R.id.text_ten, "field 'textTen'", TextView.class);
    viewTextTen = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_twenty, "field 'textTwenty' and method 'onClick'");
    target.textTwenty = Utils.castView(view, R.id.text_twenty, "field 'textTwenty'", TextView.class);
    viewTextTwenty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fifty, "field 'textFifty' and method 'onClick'");
    target.textFifty = Utils.castView(view, R.id.text_fifty, "field 'textFifty'", TextView.class);
    viewTextFifty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_one_hundred, "field 'textOneHundred' and method 'onClick'");
    target.textOneHundred = Utils.castView(view, R.id.text_one_hundred, "field 'textOneHundred'", TextView.class);
    viewTextOneHundred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_two_hundred, "field 'textTwoHundred' and method 'onClick'");
    target.textTwoHundred = Utils.castView(view, R.id.text_two_hundred, "field 'textTwoHundred'", TextView.class);
    viewTextTwoHundred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_amount, "field 'etAmount' and method 'onClick'");
    target.etAmount = Utils.castView(view, R.id.et_amount, "field 'etAmount'", EditText.class);
    viewEtAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // back and btn_recharge get only click listeners, because the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    viewBtnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTen = null;
    target.textTwenty = null;
    target.textFifty = null;
    target.textOneHundred = null;
    target.textTwoHundred = null;
    target.etAmount = null;

    // Listeners are removed through the saved view references because the activity fields were
    // just nulled; back and btn_recharge are reachable only through these saved references.
    viewTextTen.setOnClickListener(null);
    viewTextTen = null;
    viewTextTwenty.setOnClickListener(null);
    viewTextTwenty = null;
    viewTextFifty.setOnClickListener(null);
    viewTextFifty = null;
    viewTextOneHundred.setOnClickListener(null);
    viewTextOneHundred = null;
    viewTextTwoHundred.setOnClickListener(null);
    viewTextTwoHundred = null;
    viewEtAmount.setOnClickListener(null);
    viewEtAmount = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
  }
}
