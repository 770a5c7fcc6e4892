/*
 * Connects EvaluationActivity's layout to the activity. It fills the imgDot field and sends clicks
 * on five controls to the activity's single onClick, which tells them apart by view id. Every
 * listener is debounced. unbind clears the field and all five listeners so the views stop
 * referring to the activity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already cleared.
   */
  private EvaluationActivity target;

  private View viewBack;

  private View viewTextGoRide;

  private View viewTextNegative;

  private View viewBtnNice;

  private View viewTtMyBack;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type; the quoted text
    // names the member in that error.
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a fast double tap cannot finish the screen twice or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_ride, "method 'onClick'");
    viewTextGoRide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_negative, "method 'onClick'");
    viewTextNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nice, "method 'onClick'");
    viewBtnNice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_myBack, "method 'onClick'");
    viewTtMyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDot = null;

    // Each listener is removed before its reference is dropped, so no view keeps a path back to
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTextGoRide.setOnClickListener(null);
    viewTextGoRide = null;
    viewTextNegative.setOnClickListener(null);
    viewTextNegative = null;
    viewBtnNice.setOnClickListener(null);
    viewBtnNice = null;
    viewTtMyBack.setOnClickListener(null);
    viewTtMyBack = null;
  }
}
