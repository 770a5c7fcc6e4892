/*
 * Binds AgreementActivity's agreement TextView and routes back clicks through a debouncing
 * listener to onClick, in Butter Knife's Unbinder form. Lookups use the window decor view unless
 * another source view is given.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View viewBack;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if tt_agreement is missing or is not a TextView.
    target.ttAgreement = Utils.findRequiredViewAsType(source, R.id.tt_agreement, "field 'ttAgreement'", TextView.class);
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
    // The local copy lets ttAgreement be cleared after this.target is nulled; calling unbind again
    // throws.
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttAgreement = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
