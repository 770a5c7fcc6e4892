/*
 * Wires RegisterActivity's views with ButterKnife helpers. The constructor stores the phone field,
 * the agreement text, the verify button, the clear icon and the agreement icon in the activity's
 * fields. It attaches debouncing listeners so the verify, clear, agreement and back views all
 * reach the activity's single onClick. unbind clears the fields and listeners, and may be called
 * only once.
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

/**
 * Binds RegisterActivity's fields and routes the back, clear, verify and agreement clicks to its
 * onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; a null value marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * Click views are kept here so unbind can detach their listeners even after the activity's
   * fields are nulled.
   */
  private View viewBack;

  private View viewBtnVerify;

  private View viewImgClean;

  private View viewImgAgreement;

  /**
   * Uses the window's decor view as the root, so this must run after setContentView. Otherwise the
   * required lookups throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // layout mismatch fails here instead of later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ttAgreement = Utils.findRequiredViewAsType(source, R.id.tt_agreement, "field 'ttAgreement'", TextView.class);
    // A single lookup serves both the btnVerify field and the click listener. castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onClick'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", Button.class);
    viewBtnVerify = view;
    // A debounced listener, so a quick double tap does not send two verify requests through
    // onClick.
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
    view = Utils.findRequiredView(source, R.id.img_agreement, "field 'imgAgreement' and method 'onClick'");
    target.imgAgreement = Utils.castView(view, R.id.img_agreement, "field 'imgAgreement'", ImageView.class);
    viewImgAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back is bound for clicks only; no activity field holds it.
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ttAgreement = null;
    target.btnVerify = null;
    target.imgClean = null;
    target.imgAgreement = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the activity.
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    viewImgClean.setOnClickListener(null);
    viewImgClean = null;
    viewImgAgreement.setOnClickListener(null);
    viewImgAgreement = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
