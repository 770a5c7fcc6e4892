/*
 * Binds the single tt_clean TextView of the search list's footer holder and fails if the id is
 * absent or the view has the wrong type. unbind nulls the field again, and calling it twice
 * throws.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchAdapter$FooterHolder_ViewBinding implements Unbinder {
  private SearchAdapter.FooterHolder target;

  @UiThread
  public SearchAdapter$FooterHolder_ViewBinding(SearchAdapter.FooterHolder target, View source) {
    this.target = target;

    target.tt_clean = Utils.findRequiredViewAsType(source, R.id.tt_clean, "field 'tt_clean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the null check above.
    this.target = null;

    target.tt_clean = null;
  }
}
