/*
 * Connects OpenCardActivity to its layout through ButterKnife. The constructor looks up the tip
 * text view and the open and back buttons under a root view, stores the text view on the activity,
 * and sends clicks on both buttons to the activity's single onClick. unbind reverses this once: it
 * clears the activity field and detaches both listeners.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenCardActivity_ViewBinding implements Unbinder {
  private OpenCardActivity target;

  /**
   * Kept only so unbind can detach the listener; neither button view is exposed on the activity.
   */
  private View viewBtnOpen;

  private View viewBack;

  /**
   * Searches from the window's decor view, so the content view must already be set or the required
   * lookups below throw.
   */
  public OpenCardActivity_ViewBinding(OpenCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenCardActivity_ViewBinding(final OpenCardActivity target, View source) {
    this.target = target;

    View view;
    target.tip = Utils.findRequiredViewAsType(source, R.id.open_tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onClick'");
    viewBtnOpen = view;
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
  }

  @Override
  public void unbind() {
    OpenCardActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;

    viewBtnOpen.setOnClickListener(null);
    viewBtnOpen = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
