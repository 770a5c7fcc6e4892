/*
 * Connects LoseThingsActivity to its layout. It stores the hotline text view in the activity and
 * routes clicks on five views to the activity's onClick. Those five views are kept here so unbind
 * can remove their listeners once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoseThingsActivity_ViewBinding implements Unbinder {
  private LoseThingsActivity target;

  private View viewTtHotLine;

  private View viewBack;

  private View viewImgApply;

  private View viewImgProcess;

  private View viewTextAssistance;

  public LoseThingsActivity_ViewBinding(LoseThingsActivity target) {
    // The decor view of the activity's window is the root for all ID lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LoseThingsActivity_ViewBinding(final LoseThingsActivity target, View source) {
    this.target = target;

    View view;
    // The hotline view is both stored in ttHotLine and made clickable, so init can set its text
    // and a tap opens the call dialog.
    view = Utils.findRequiredView(source, R.id.tt_hot_line, "field 'ttHotLine' and method 'onClick'");
    target.ttHotLine = Utils.castView(view, R.id.tt_hot_line, "field 'ttHotLine'", TextView.class);
    viewTtHotLine = view;
    // A debouncing listener turns a quick double tap into one onClick call, so one tap builds one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back, apply, progress and assistance are click targets only and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_apply, "method 'onClick'");
    viewImgApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_process, "method 'onClick'");
    viewImgProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_assistance, "method 'onClick'");
    viewTextAssistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoseThingsActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttHotLine = null;

    // Listeners are removed before the references are dropped, so the views stop calling into a
    // released activity.
    viewTtHotLine.setOnClickListener(null);
    viewTtHotLine = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgApply.setOnClickListener(null);
    viewImgApply = null;
    viewImgProcess.setOnClickListener(null);
    viewImgProcess = null;
    viewTextAssistance.setOnClickListener(null);
    viewTextAssistance = null;
  }
}
