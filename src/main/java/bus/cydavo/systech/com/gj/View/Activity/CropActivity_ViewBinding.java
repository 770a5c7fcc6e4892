package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Empty binding for CropActivity: it finds no views and attaches no listeners, so unbind has
 * nothing to clear. The activity serves as its own Context, and the deprecated View constructor
 * takes the context from the view.
 */
public class CropActivity_ViewBinding implements Unbinder {
  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public CropActivity_ViewBinding(CropActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public CropActivity_ViewBinding(CropActivity target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
