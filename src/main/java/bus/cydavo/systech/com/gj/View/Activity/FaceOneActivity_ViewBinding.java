/*
 * Connects FaceOneActivity's back and begin-scan controls to its onClick through debounced
 * listeners. When no source view is given, it uses the window decor view as the root. unbind
 * removes both listeners and clears the target, and throws if called a second time.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceOneActivity_ViewBinding implements Unbinder {
  private FaceOneActivity target;

  private View viewBack;

  private View viewBtnBeginScan;

  /**
   * The decor view only holds the layout after setContentView, so this constructor must run after
   * it.
   */
  public FaceOneActivity_ViewBinding(FaceOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceOneActivity_ViewBinding(final FaceOneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws while binding, with the quoted member description in the message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_begin_scan, "method 'onClick'");
    viewBtnBeginScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops the views from holding a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnBeginScan.setOnClickListener(null);
    viewBtnBeginScan = null;
  }
}
