/*
 * Sends clicks on FaceSuccess's back control and card button to its onClick through debounced
 * listeners; no fields are assigned. unbind removes both listeners once and throws on a second
 * call, because the target is already null.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceSuccess_ViewBinding implements Unbinder {
  private FaceSuccess target;

  private View viewBack;

  private View viewBtnUseCard;

  /**
   * Uses the decor view as the root, so setContentView must have run first.
   */
  public FaceSuccess_ViewBinding(FaceSuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceSuccess_ViewBinding(final FaceSuccess target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both controls share one click method, and FaceSuccess tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_use_card, "method 'onClick'");
    viewBtnUseCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceSuccess target = this.target;
    // The null check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnUseCard.setOnClickListener(null);
    viewBtnUseCard = null;
  }
}
