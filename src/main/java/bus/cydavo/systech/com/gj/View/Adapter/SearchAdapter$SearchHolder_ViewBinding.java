/*
 * Binds the three views of a search record row holder: record text, delete icon and outer
 * container. The first two are checked against TextView and ImageView, while rl_out is accepted as
 * any View. unbind nulls all three and throws on a second call.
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

public class SearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchHolder target;

  @UiThread
  public SearchAdapter$SearchHolder_ViewBinding(SearchAdapter.SearchHolder target, View source) {
    this.target = target;

    target.ttRecord = Utils.findRequiredViewAsType(source, R.id.tt_record, "field 'ttRecord'", TextView.class);
    // img_delete must be an ImageView, or the lookup throws with an error naming imgDel.
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDel'", ImageView.class);
    target.rl_out = Utils.findRequiredView(source, R.id.rl_out, "field 'rl_out'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttRecord = null;
    target.imgDel = null;
    target.rl_out = null;
  }
}
