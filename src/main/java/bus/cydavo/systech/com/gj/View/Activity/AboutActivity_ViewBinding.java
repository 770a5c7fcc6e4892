/*
 * Connects AboutActivity's layout to its fields and click handler in Butter Knife's Unbinder form.
 * Two TextViews are assigned, and five rows or buttons all route their clicks to
 * AboutActivity.onClick, which switches on the view id. The constructor must run after
 * setContentView because it looks views up in the window. unbind reverses every assignment so the
 * views stop holding the activity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewBack;

  private View viewTextGoRide;

  private View viewRlAgreement;

  private View viewRlTel;

  private View viewRlPrivacy;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing from the layout or has the wrong
    // type.
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    target.ttPhone = Utils.findRequiredViewAsType(source, R.id.tt_tel, "field 'ttPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished being handled.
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
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
    viewRlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tel, "method 'onClick'");
    viewRlTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    viewRlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the activity's fields can still be cleared after the binding's own
    // reference is nulled; a second call throws.
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textVersion = null;
    target.ttPhone = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTextGoRide.setOnClickListener(null);
    viewTextGoRide = null;
    viewRlAgreement.setOnClickListener(null);
    viewRlAgreement = null;
    viewRlTel.setOnClickListener(null);
    viewRlTel = null;
    viewRlPrivacy.setOnClickListener(null);
    viewRlPrivacy = null;
  }
}
