/*
 * Connects the CertTwoActivity layout to the activity. It stores the two camera image views, the
 * three text fields and the submit button into the activity's package-level fields, and sends
 * clicks on seven views to target.onClick through debouncing listeners. The image views bound as
 * img1 and img2 are the ids img_shoot1 and img_shoot2, which onClick also handles as camera
 * triggers. unbind must be called at most once; it clears the activity's fields and every listener
 * it attached.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertTwoActivity_ViewBinding implements Unbinder {
  private CertTwoActivity target;

  /**
   * References to the clickable views are kept only so that unbind can detach their listeners.
   */
  private View imgShoot1View;
  private View imgShoot2View;
  private View btnSubmitView;
  private View backView;
  private View textShoot1View;
  private View textShoot2View;
  private View ttProblemView;

  @UiThread
  public CertTwoActivity_ViewBinding(CertTwoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertTwoActivity_ViewBinding(final CertTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_shoot1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img_shoot1, "field 'img1'", ImageView.class);
    imgShoot1View = view;
    // Debouncing listeners drop a tap that arrives while an earlier one is still being handled,
    // which stops double taps from opening the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shoot2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img_shoot2, "field 'img2'", ImageView.class);
    imgShoot2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three text fields are bound by type only and get no click listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back, text_shoot and tt_problem views are looked up only to attach click handlers; the
    // activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_shoot1, "method 'onClick'");
    textShoot1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_shoot2, "method 'onClick'");
    textShoot2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_problem, "method 'onClick'");
    ttProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertTwoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, then each stored view loses its listener so it
    // no longer holds a reference to the activity.
    target.img1 = null;
    target.img2 = null;
    target.etName = null;
    target.etId = null;
    target.etTime = null;
    target.btnSubmit = null;

    imgShoot1View.setOnClickListener(null);
    imgShoot1View = null;
    imgShoot2View.setOnClickListener(null);
    imgShoot2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
    textShoot1View.setOnClickListener(null);
    textShoot1View = null;
    textShoot2View.setOnClickListener(null);
    textShoot2View = null;
    ttProblemView.setOnClickListener(null);
    ttProblemView = null;
  }
}
