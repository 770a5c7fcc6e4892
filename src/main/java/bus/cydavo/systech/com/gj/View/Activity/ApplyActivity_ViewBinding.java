/*
 * Wires ApplyActivity's views and click handlers for ButterKnife.bind. The constructor looks up
 * each required view by ID, assigns the activity's fields, and routes seven clickable views to
 * ApplyActivity.onClick through debounced listeners. It keeps those views so that unbind can
 * detach their listeners and clear every field it set.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Created when ApplyActivity calls ButterKnife.bind and holds the activity until unbind.
 */
public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View viewImgPhoto;
  private View viewImgDelete;
  private View viewBack;
  private View viewLostTime;
  private View viewType;
  private View viewStation;
  private View viewSubmit;

  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // Uses the window's decor view, so the content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type fails at once with a message naming the field.
    target.ttName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'ttName'", TextView.class);
    target.ttPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'ttPhone'", TextView.class);
    target.ttStation = Utils.findRequiredViewAsType(source, R.id.text_station, "field 'ttStation'", TextView.class);
    target.ttData = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'ttData'", TextView.class);
    target.ttType = Utils.findRequiredViewAsType(source, R.id.tt_type, "field 'ttType'", TextView.class);
    target.ttNum = Utils.findRequiredViewAsType(source, R.id.tt_num, "field 'ttNum'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onClick'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    viewImgPhoto = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDel' and method 'onClick'");
    target.imgDel = Utils.castView(view, R.id.img_delete, "field 'imgDel'", ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views bind only the click handler; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lost_time, "method 'onClick'");
    viewLostTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_station, "method 'onClick'");
    viewStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    // A second unbind fails, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttName = null;
    target.ttPhone = null;
    target.ttStation = null;
    target.ttData = null;
    target.ttType = null;
    target.ttNum = null;
    target.etInfo = null;
    target.imgPhoto = null;
    target.imgDel = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    viewImgPhoto.setOnClickListener(null);
    viewImgPhoto = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLostTime.setOnClickListener(null);
    viewLostTime = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewStation.setOnClickListener(null);
    viewStation = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
