/*
 * Connects SettingActivity's layout to its three TextView fields and its click handler. The logout
 * and account views are stored in fields and also get listeners. The back, notify, UI, language,
 * go-ride and update views get listeners only. Every listener is debounced and forwards to
 * onClick, which tells the views apart by id. unbind reverses all of this once and throws if
 * called again.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each click-only view is held here so unbind can detach its listener; the activity keeps no
   * field for it.
   */
  private View viewTextLogout;

  private View viewTextAccount;

  private View viewBack;

  private View viewTextNotify;

  private View viewTextUi;

  private View viewTextLanguage;

  private View viewTextGoRide;

  private View viewRlUpdate;

  /**
   * ButterKnife.bind(activity) ends up here, so setContentView must run first, as SettingActivity
   * does.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // ttNewVer is the view with id tt_update in the activity layout. The update dialog looks up
    // its own tt_update inside its own window, so the two do not clash.
    target.ttNewVer = Utils.findRequiredViewAsType(source, R.id.tt_update, "field 'ttNewVer'", TextView.class);
    // One required lookup serves both the field and the listener: castView checks it is a
    // TextView, and the same view gets the click handler.
    view = Utils.findRequiredView(source, R.id.text_logout, "field 'ttLogout' and method 'onClick'");
    target.ttLogout = Utils.castView(view, R.id.text_logout, "field 'ttLogout'", TextView.class);
    viewTextLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_account, "field 'ttAccount' and method 'onClick'");
    target.ttAccount = Utils.castView(view, R.id.text_account, "field 'ttAccount'", TextView.class);
    viewTextAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are click-only, each found, kept for unbind, and given the same
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_notify, "method 'onClick'");
    viewTextNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ui, "method 'onClick'");
    viewTextUi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_language, "method 'onClick'");
    viewTextLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_ride, "method 'onClick'");
    viewTextGoRide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'");
    viewRlUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's fields first, then removes every listener, so no view keeps the activity
   * alive through its handler.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttNewVer = null;
    target.ttLogout = null;
    target.ttAccount = null;

    viewTextLogout.setOnClickListener(null);
    viewTextLogout = null;
    viewTextAccount.setOnClickListener(null);
    viewTextAccount = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTextNotify.setOnClickListener(null);
    viewTextNotify = null;
    viewTextUi.setOnClickListener(null);
    viewTextUi = null;
    viewTextLanguage.setOnClickListener(null);
    viewTextLanguage = null;
    viewTextGoRide.setOnClickListener(null);
    viewTextGoRide = null;
    viewRlUpdate.setOnClickListener(null);
    viewRlUpdate = null;
  }
}
