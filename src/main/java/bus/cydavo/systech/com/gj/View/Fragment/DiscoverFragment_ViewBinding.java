/*
 * Wires DiscoverFragment to its layout by storing the scroll view, discovery list, banner pager
 * and dot row into the fragment's fields, and registers a click listener on the root view itself.
 * unbind clears the four fields and that listener, and throws if it is called twice.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.AddFocusPointView;
import bus.cydavo.systech.com.gj.View.Custom.BannerViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  private View viewSource;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    target.scroll_out = Utils.findRequiredViewAsType(source, R.id.scroll_out, "field 'scroll_out'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_discovery, "field 'recyclerView'", RecyclerView.class);
    // The view with id viewpager_banner has to be a BannerViewPager, otherwise binding throws and
    // onCreateView fails.
    target.viewpager_banner = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'viewpager_banner'", BannerViewPager.class);
    target.lin_point = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'lin_point'", AddFocusPointView.class);
    viewSource = source;
    // The listener is set on the root view passed in, so the view given to
    // DiscoverFragment.onClick is that root.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_out = null;
    target.recyclerView = null;
    target.viewpager_banner = null;
    target.lin_point = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
