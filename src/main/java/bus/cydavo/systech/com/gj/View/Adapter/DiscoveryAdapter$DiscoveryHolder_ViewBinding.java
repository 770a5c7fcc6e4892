/*
 * Connects a DiscoveryHolder to its background ImageView and title TextView by id, and clears both
 * on unbind.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiscoveryAdapter$DiscoveryHolder_ViewBinding implements Unbinder {
  private DiscoveryAdapter.DiscoveryHolder target;

  @UiThread
  public DiscoveryAdapter$DiscoveryHolder_ViewBinding(DiscoveryAdapter.DiscoveryHolder target,
      View source) {
    this.target = target;

    // Throws if img_bg is missing from source or is not an ImageView. The quoted name is used in
    // that message.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryAdapter.DiscoveryHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.ttTitle = null;
  }
}
