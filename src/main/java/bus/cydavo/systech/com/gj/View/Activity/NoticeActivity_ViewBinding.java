/*
 * Finds NoticeActivity's title, content, empty-state container and tt_none1 text views in the
 * given root, stores them in the activity's fields, and forwards debounced back clicks to onClick.
 * Each lookup is required, so a layout missing any of these ids fails during construction. unbind
 * nulls the fields, removes the listener, and throws if run a second time.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View backView;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.viewNone = Utils.findRequiredView(source, R.id.view_none, "field 'viewNone'");
    // The view with id tt_none1 is stored in the field imgNone and cast to TextView.
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.tt_none1, "field 'imgNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTitle = null;
    target.ttContent = null;
    target.viewNone = null;
    target.imgNone = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
