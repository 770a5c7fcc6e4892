/*
 * Wires the feedback detail screen's views into FeedbackInfoActivity fields and sends clicks on
 * the back view to its onClick. Construction looks up each view by id under a root, which is the
 * window's decor view when no root is passed, and assigns it to the activity; it then attaches a
 * debounced click listener. unbind reverses this and may run only once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackInfoActivity_ViewBinding implements Unbinder {
  private FeedbackInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131296309;

  public FeedbackInfoActivity_ViewBinding(FeedbackInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackInfoActivity_ViewBinding(final FeedbackInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view is
    // not of the given class, and the quoted text names the field in that error.
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.ttAContent = Utils.findRequiredViewAsType(source, R.id.tt_answer_content, "field 'ttAContent'", TextView.class);
    target.ttQContent = Utils.findRequiredViewAsType(source, R.id.tt_question_content, "field 'ttQContent'", TextView.class);
    target.ttReplyTime = Utils.findRequiredViewAsType(source, R.id.tt5, "field 'ttReplyTime'", TextView.class);
    target.ttAskTime = Utils.findRequiredViewAsType(source, R.id.tt_6, "field 'ttAskTime'", TextView.class);
    target.ttQType = Utils.findRequiredViewAsType(source, R.id.tt_3, "field 'ttQType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAnswer = null;
    target.rlQuestion = null;
    target.ttAContent = null;
    target.ttQContent = null;
    target.ttReplyTime = null;
    target.ttAskTime = null;
    target.ttQType = null;

    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
