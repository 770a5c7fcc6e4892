/*
 * Wires CertOneActivity's back and certify views to its onClick. No fields are bound, only the two
 * listeners, and those views are kept here so unbind can detach them.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertOneActivity_ViewBinding implements Unbinder {
  private CertOneActivity target;

  private View viewBack;

  private View viewBtnCert;

  public CertOneActivity_ViewBinding(CertOneActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public CertOneActivity_ViewBinding(CertOneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cert, "method 'onClick'");
    viewBtnCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertOneActivity target = this.target;
    // unbind is single-use: target is nulled before the listeners are detached, so a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnCert.setOnClickListener(null);
    viewBtnCert = null;
  }
}
