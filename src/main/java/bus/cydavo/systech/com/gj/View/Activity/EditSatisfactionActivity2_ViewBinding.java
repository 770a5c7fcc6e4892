/*
 * Connects each @BindView field of EditSatisfactionActivity2 to its view under a root view, and
 * clears them again in unbind. The constructor looks up every id and assigns the result to the
 * matching activity field. Every lookup is required, so the root must already hold the whole
 * layout. unbind nulls the same fields and may run only once for each binding object.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditSatisfactionActivity2_ViewBinding implements Unbinder {
  private EditSatisfactionActivity2 target;

  @UiThread
  public EditSatisfactionActivity2_ViewBinding(EditSatisfactionActivity2 target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSatisfactionActivity2_ViewBinding(EditSatisfactionActivity2 target,
      View source) {
    // ButterKnife's findRequiredViewAsType throws when an id is missing under source, naming the
    // field in the message, and casts the view to the given class.
    this.target = target;

    target.tt_title = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'tt_title'", TextView.class);
    target.tt_bus_name = Utils.findRequiredViewAsType(source, R.id.tt_bus_name, "field 'tt_bus_name'", TextView.class);
    target.tt_date = Utils.findRequiredViewAsType(source, R.id.tt_date, "field 'tt_date'", TextView.class);
    target.tt_start_address = Utils.findRequiredViewAsType(source, R.id.tt_start_address, "field 'tt_start_address'", TextView.class);
    target.tt_end_address = Utils.findRequiredViewAsType(source, R.id.tt_end_address, "field 'tt_end_address'", TextView.class);
    target.rating_clean = Utils.findRequiredViewAsType(source, R.id.rating_clean, "field 'rating_clean'", RatingBar.class);
    target.rating_bus = Utils.findRequiredViewAsType(source, R.id.rating_bus, "field 'rating_bus'", RatingBar.class);
    // The rating_driver field is filled from the layout id rating_diver.
    target.rating_driver = Utils.findRequiredViewAsType(source, R.id.rating_diver, "field 'rating_driver'", RatingBar.class);
    target.tt_clean_score = Utils.findRequiredViewAsType(source, R.id.tt_clean_score, "field 'tt_clean_score'", TextView.class);
    target.tt_bus_score = Utils.findRequiredViewAsType(source, R.id.tt_bus_score, "field 'tt_bus_score'", TextView.class);
    target.tt_diver_score = Utils.findRequiredViewAsType(source, R.id.tt_diver_score, "field 'tt_diver_score'", TextView.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.tt_comment_info = Utils.findRequiredViewAsType(source, R.id.tt_comment_info, "field 'tt_comment_info'", TextView.class);
    target.lin_evaluation_out = Utils.findRequiredViewAsType(source, R.id.lin_evaluation_out, "field 'lin_evaluation_out'", LinearLayout.class);
    target.tt_comment_title = Utils.findRequiredViewAsType(source, R.id.tt_comment_title, "field 'tt_comment_title'", TextView.class);
    // lin_feedback and view_comment_divider_line are declared as plain View, so these lookups need
    // no cast.
    target.lin_feedback = Utils.findRequiredView(source, R.id.lin_feedback, "field 'lin_feedback'");
    target.tt_upload = Utils.findRequiredViewAsType(source, R.id.tt_upload, "field 'tt_upload'", TextView.class);
    target.view_comment_divider_line = Utils.findRequiredView(source, R.id.view_comment_divider_line, "field 'view_comment_divider_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSatisfactionActivity2 target = this.target;
    // Clearing target before touching the fields makes a second unbind throw IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to these views and must not use them.
    target.tt_title = null;
    target.tt_bus_name = null;
    target.tt_date = null;
    target.tt_start_address = null;
    target.tt_end_address = null;
    target.rating_clean = null;
    target.rating_bus = null;
    target.rating_driver = null;
    target.tt_clean_score = null;
    target.tt_bus_score = null;
    target.tt_diver_score = null;
    target.et_feedback = null;
    target.tt_comment_info = null;
    target.lin_evaluation_out = null;
    target.tt_comment_title = null;
    target.lin_feedback = null;
    target.tt_upload = null;
    target.view_comment_divider_line = null;
  }
}
