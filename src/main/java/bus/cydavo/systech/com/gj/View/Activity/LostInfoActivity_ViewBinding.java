/*
 * Connects LostInfoActivity's view fields to views found by id and sends clicks on the back view
 * to its onClick; unbind undoes both. Each lookup is required, so a missing id or a view of the
 * wrong type throws, and the quoted string names the field or method in that error.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LostInfoActivity_ViewBinding implements Unbinder {
  private LostInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View viewBack;

  public LostInfoActivity_ViewBinding(LostInfoActivity target) {
    // Searches the whole window, using its decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LostInfoActivity_ViewBinding(final LostInfoActivity target, View source) {
    this.target = target;

    View view;
    target.textOrderNum = Utils.findRequiredViewAsType(source, R.id.text_order_num, "field 'textOrderNum'", TextView.class);
    target.textSubmitTime = Utils.findRequiredViewAsType(source, R.id.text_submit_time, "field 'textSubmitTime'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textLarge = Utils.findRequiredViewAsType(source, R.id.text_type_large, "field 'textLarge'", TextView.class);
    target.textStation = Utils.findRequiredViewAsType(source, R.id.text_lost_station, "field 'textStation'", TextView.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", TextView.class);
    target.textUnmatch = Utils.findRequiredViewAsType(source, R.id.text_unmatch, "field 'textUnmatch'", TextView.class);
    target.ttHotLine = Utils.findRequiredViewAsType(source, R.id.tt_hot_line, "field 'ttHotLine'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LostInfoActivity target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOrderNum = null;
    target.textSubmitTime = null;
    target.textName = null;
    target.textPhone = null;
    target.textLarge = null;
    target.textStation = null;
    target.textInfo = null;
    target.textUnmatch = null;
    target.ttHotLine = null;
    target.imgPic = null;

    // Removing the listener drops the view's reference, through the anonymous listener, to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
