/*
 * Connects each @BindView field of EditSatisfactionActivity to its view under a root view,
 * including the two constraint Groups that switch between the rated and unrated states. Every
 * lookup is required, so the layout must contain each id. unbind nulls the same fields and may run
 * only once for each binding object.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditSatisfactionActivity_ViewBinding implements Unbinder {
  private EditSatisfactionActivity target;

  @UiThread
  public EditSatisfactionActivity_ViewBinding(EditSatisfactionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSatisfactionActivity_ViewBinding(EditSatisfactionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing, naming the field, and casts the found
    // view to the given type.
    target.group_no_comment = Utils.findRequiredViewAsType(source, R.id.group_no_comment, "field 'group_no_comment'", Group.class);
    target.group_comment = Utils.findRequiredViewAsType(source, R.id.group_comment, "field 'group_comment'", Group.class);
    target.tt_title = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'tt_title'", TextView.class);
    target.tt_bus_name = Utils.findRequiredViewAsType(source, R.id.tt_bus_name, "field 'tt_bus_name'", TextView.class);
    target.tt_date = Utils.findRequiredViewAsType(source, R.id.tt_date, "field 'tt_date'", TextView.class);
    target.tt_start_address = Utils.findRequiredViewAsType(source, R.id.tt_start_address, "field 'tt_start_address'", TextView.class);
    target.tt_end_address = Utils.findRequiredViewAsType(source, R.id.tt_end_address, "field 'tt_end_address'", TextView.class);
    target.rating_clean = Utils.findRequiredViewAsType(source, R.id.rating_clean, "field 'rating_clean'", RatingBar.class);
    target.rating_bus = Utils.findRequiredViewAsType(source, R.id.rating_bus, "field 'rating_bus'", RatingBar.class);
    // The rating_driver field comes from the id rating_diver.
    target.rating_driver = Utils.findRequiredViewAsType(source, R.id.rating_diver, "field 'rating_driver'", RatingBar.class);
    target.tt_clean_score = Utils.findRequiredViewAsType(source, R.id.tt_clean_score, "field 'tt_clean_score'", TextView.class);
    target.tt_bus_score = Utils.findRequiredViewAsType(source, R.id.tt_bus_score, "field 'tt_bus_score'", TextView.class);
    target.tt_diver_score = Utils.findRequiredViewAsType(source, R.id.tt_diver_score, "field 'tt_diver_score'", TextView.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.tt_comment_info = Utils.findRequiredViewAsType(source, R.id.tt_comment_info, "field 'tt_comment_info'", TextView.class);
    // The activity's btn_upload field is filled from the layout id tt_upload.
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.tt_upload, "field 'btn_upload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSatisfactionActivity target = this.target;
    // Clearing target first makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so it must not touch them
    // afterwards.
    target.group_no_comment = null;
    target.group_comment = null;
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
    target.btn_upload = null;
  }
}
