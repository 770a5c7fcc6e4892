/*
 * Assigns CertPassActivity's image, name and ID-number views and sends back clicks to its onClick.
 * Each lookup is required, so a layout missing one of these ids fails inside the constructor
 * rather than later.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertPassActivity_ViewBinding implements Unbinder {
  private CertPassActivity target;

  private View viewBack;

  public CertPassActivity_ViewBinding(CertPassActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CertPassActivity_ViewBinding(CertPassActivity target, View source) {
    this.target = target;

    View view;
    target.imgCert = Utils.findRequiredViewAsType(source, R.id.img_cert, "field 'imgCert'", ImageView.class);
    target.ttRealName = Utils.findRequiredViewAsType(source, R.id.tt_real_name, "field 'ttRealName'", TextView.class);
    target.ttIdNum = Utils.findRequiredViewAsType(source, R.id.tt_id_num, "field 'ttIdNum'", TextView.class);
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
    CertPassActivity target = this.target;
    // Single-use: target is cleared first so a second call throws; then the three view fields are
    // nulled and the back listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCert = null;
    target.ttRealName = null;
    target.ttIdNum = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
