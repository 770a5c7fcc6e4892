/*
 * Binds MyFeedbackActivity's list, refresh layout, empty-state views and retry text to its fields,
 * and sends clicks on the back view to onClick. The activity reads these fields in init, so
 * binding has to finish before init runs. unbind clears the fields and the back listener once; a
 * second call throws.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyFeedbackActivity_ViewBinding implements Unbinder {
  private MyFeedbackActivity target;

  private View viewBack;

  public MyFeedbackActivity_ViewBinding(MyFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFeedbackActivity_ViewBinding(final MyFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The list lives in the layout under the id list_feedback, not a name matching the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_feedback, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Bound as a plain View, since the activity only toggles its visibility.
    target.none = Utils.findRequiredView(source, R.id.view_none, "field 'none'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    target.ttRefresh = Utils.findRequiredViewAsType(source, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    // Back gets only a listener; viewBack keeps the reference that unbind needs to detach it.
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
    MyFeedbackActivity target = this.target;
    // Ensures the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.none = null;
    target.ttNone = null;
    target.ttRefresh = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
