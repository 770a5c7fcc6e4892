/*
 * Fills MessageActivity's placeholder, list and text fields from a root view and sends taps on the
 * back view to onClick. unbind clears those fields and the listener, and it throws if it is called
 * a second time.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewBack;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // view_none is bound as a plain View with no cast, because the activity only toggles its
    // visibility.
    target.viewNone = Utils.findRequiredView(source, R.id.view_none, "field 'viewNone'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_message, "field 'recyclerView'", RecyclerView.class);
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    target.ttRefresh = Utils.findRequiredViewAsType(source, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    // The back view has no field on the activity. It is stored in viewBack only so unbind can
    // remove its listener.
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNone = null;
    target.recyclerView = null;
    target.ttNone = null;
    target.ttRefresh = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
