/*
 * Links CustomBusApplyActivity's view fields and click handling to its layout. The constructor
 * looks up each view by id under source and assigns it to the activity's fields; a missing or
 * wrongly typed view fails with the quoted field description. Six views get a
 * DebouncingOnClickListener that forwards to target.onClick, and each is kept in a field so that
 * unbind can detach it. unbind clears all of this and can run only once per instance.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.MagicIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomBusApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private CustomBusApplyActivity target;

  /**
   * This field and the five below exist only so unbind can remove their click listeners.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewBack;

  private View viewSubmit;

  private View viewStart;

  private View viewEnd;

  @UiThread
  public CustomBusApplyActivity_ViewBinding(CustomBusApplyActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomBusApplyActivity_ViewBinding(final CustomBusApplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if et_title is missing or is not an EditText; the quoted text names the field in that
    // error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // One lookup serves both the ttStartTime field and its click handler.
    view = Utils.findRequiredView(source, R.id.tt_start_time, "field 'ttStartTime' and method 'onClick'");
    target.ttStartTime = Utils.castView(view, R.id.tt_start_time, "field 'ttStartTime'", TextView.class);
    viewStartTime = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_end_time, "field 'ttEndTime' and method 'onClick'");
    target.ttEndTime = Utils.castView(view, R.id.tt_end_time, "field 'ttEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", EditText.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", EditText.class);
    target.etMenber = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMenber'", EditText.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.ttNum = Utils.findRequiredViewAsType(source, R.id.tt_num, "field 'ttNum'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_bus_type, "field 'indicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_bus_type, "field 'pager'", ViewPager.class);
    target.llBusType = Utils.findRequiredViewAsType(source, R.id.ll_bus_type, "field 'llBusType'", LinearLayout.class);
    // back gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    // tt_start and tt_end forward their clicks to the same onClick as the other views.
    view = Utils.findRequiredView(source, R.id.tt_start, "method 'onClick'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_end, "method 'onClick'");
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBusApplyActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.etTitle = null;
    target.etContacts = null;
    target.etTel = null;
    target.ttStartTime = null;
    target.ttEndTime = null;
    target.etStart = null;
    target.etEnd = null;
    target.etMenber = null;
    target.etPurpose = null;
    target.etInfo = null;
    target.ttNum = null;
    target.indicator = null;
    target.pager = null;
    target.llBusType = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // listeners, which capture target.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
  }
}
