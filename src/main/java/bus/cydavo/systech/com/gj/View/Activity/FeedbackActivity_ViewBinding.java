/*
 * Connects the views in FeedbackActivity's layout to its fields and to its click handler.
 * ButterKnife.bind(this) finds this class by its name and calls the constructor that takes the
 * activity and its window's decor view. Each clickable view gets a DebouncingOnClickListener that
 * forwards to target.onClick, which then switches on the view id. The clickable views are kept in
 * fields so that unbind can detach their listeners and drop every reference to the activity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View imgChooseView;
  private View backView;
  private View submitView;
  private View deleteView1;
  private View deleteView2;
  private View deleteView3;

  /**
   * Looks views up under the window's decor view, so the activity must already have called
   * setContentView.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from the layout or has the wrong type, naming
   * the field in the message, so layout and fields must stay in step.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.ttType1 = Utils.findRequiredViewAsType(source, R.id.text_type1, "field 'ttType1'", TextView.class);
    target.ttType2 = Utils.findRequiredViewAsType(source, R.id.text_type2, "field 'ttType2'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.ttNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'ttNum'", TextView.class);
    target.imgPic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'imgPic1'", ImageView.class);
    target.imgPic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'imgPic2'", ImageView.class);
    target.imgPic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'imgPic3'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", FrameLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", FrameLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", FrameLayout.class);
    View view;
    // The choose-picture view is both a field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.img_choose_pic, "field 'imgChoose' and method 'onClick'");
    target.imgChoose = Utils.castView(view, R.id.img_choose_pic, "field 'imgChoose'", ImageView.class);
    imgChooseView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ttName = Utils.findRequiredViewAsType(source, R.id.tt_name, "field 'ttName'", EditText.class);
    target.ttPhone = Utils.findRequiredViewAsType(source, R.id.tt_phone, "field 'ttPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete1, "method 'onClick'");
    deleteView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete2, "method 'onClick'");
    deleteView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete3, "method 'onClick'");
    deleteView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws because target is cleared on the first; the views and listeners are
   * released so the activity can be collected.
   */
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttType1 = null;
    target.ttType2 = null;
    target.etDescribe = null;
    target.ttNum = null;
    target.imgPic1 = null;
    target.imgPic2 = null;
    target.imgPic3 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.imgChoose = null;
    target.ttName = null;
    target.ttPhone = null;

    imgChooseView.setOnClickListener(null);
    imgChooseView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    deleteView1.setOnClickListener(null);
    deleteView1 = null;
    deleteView2.setOnClickListener(null);
    deleteView2 = null;
    deleteView3.setOnClickListener(null);
    deleteView3 = null;
  }
}
