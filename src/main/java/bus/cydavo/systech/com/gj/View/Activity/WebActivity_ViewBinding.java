/*
 * Binds WebActivity's web view and loading progress bar by id and sends back-button clicks to its
 * onClick through a debouncing listener. unbind clears those fields and the listener and throws if
 * called a second time.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * The back view has no field in the activity, so it is kept here only so unbind can remove its
   * listener.
   */
  private View viewBack;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'mLoadingProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mLoadingProgress = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
