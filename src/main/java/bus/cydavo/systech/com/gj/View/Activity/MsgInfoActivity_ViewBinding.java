/*
 * Fills MsgInfoActivity's title, time, content and next fields from a root view and sends taps on
 * the next and back views to onClick. The clickable views are kept in this binding so unbind can
 * detach them. unbind clears everything and throws if it is called twice.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MsgInfoActivity_ViewBinding implements Unbinder {
  private MsgInfoActivity target;

  private View viewTtNext;

  private View viewBack;

  public MsgInfoActivity_ViewBinding(MsgInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgInfoActivity_ViewBinding(final MsgInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    // tt_next serves both as the ttNext field, whose visibility the activity toggles, and as a
    // click source. It is therefore looked up once and cast.
    view = Utils.findRequiredView(source, R.id.tt_next, "field 'ttNext' and method 'onClick'");
    target.ttNext = Utils.castView(view, R.id.tt_next, "field 'ttNext'", TextView.class);
    viewTtNext = view;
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

  /**
   * The activity's fields are cleared before the listeners, so no bound view stays reachable from
   * the activity after unbinding.
   */
  @Override
  public void unbind() {
    MsgInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTitle = null;
    target.ttTime = null;
    target.ttContent = null;
    target.ttNext = null;

    viewTtNext.setOnClickListener(null);
    viewTtNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
