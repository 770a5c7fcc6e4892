/*
 * Binds MainActivity's bottom-bar icons and labels from a root view and sends taps on the ride
 * icon and five row containers to the activity's onClick. The constructor looks up each required
 * id and stores the views on the activity. It also keeps every click-bearing view in its own field
 * so that unbind can detach the listeners later. unbind may run only once, because it nulls target
 * and a second call throws.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewImgRide;

  private View viewRlCode;

  private View viewRlDiscover;

  private View viewRlHome;

  private View viewRlMe;

  private View viewRlTrip;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.imgTrip = Utils.findRequiredViewAsType(source, R.id.img_trip, "field 'imgTrip'", ImageView.class);
    // img_ride is looked up once as a plain View, then cast for the imgRide field and reused for
    // the listener. The description names both the field and the method, so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.img_ride, "field 'imgRide' and method 'onClick'");
    target.imgRide = Utils.castView(view, R.id.img_ride, "field 'imgRide'", ImageView.class);
    viewImgRide = view;
    // Butterknife's debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgDiscover = Utils.findRequiredViewAsType(source, R.id.img_discover, "field 'imgDiscover'", ImageView.class);
    target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
    target.textHome = Utils.findRequiredViewAsType(source, R.id.text_home, "field 'textHome'", TextView.class);
    target.textTrip = Utils.findRequiredViewAsType(source, R.id.text_trip, "field 'textTrip'", TextView.class);
    target.textRide = Utils.findRequiredViewAsType(source, R.id.text_ride, "field 'textRide'", TextView.class);
    target.textDiscover = Utils.findRequiredViewAsType(source, R.id.text_discover, "field 'textDiscover'", TextView.class);
    target.textMine = Utils.findRequiredViewAsType(source, R.id.text_mine, "field 'textMine'", TextView.class);
    // The row containers have no fields on the activity. They are kept only in this binding's
    // fields so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.rl_code, "method 'onClick'");
    viewRlCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discover, "method 'onClick'");
    viewRlDiscover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'onClick'");
    viewRlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me, "method 'onClick'");
    viewRlMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trip, "method 'onClick'");
    viewRlTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind. By then target and all the view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHome = null;
    target.imgTrip = null;
    target.imgRide = null;
    target.imgDiscover = null;
    target.imgMine = null;
    target.textHome = null;
    target.textTrip = null;
    target.textRide = null;
    target.textDiscover = null;
    target.textMine = null;

    // Clearing each listener drops the anonymous listener and the activity reference it captures.
    viewImgRide.setOnClickListener(null);
    viewImgRide = null;
    viewRlCode.setOnClickListener(null);
    viewRlCode = null;
    viewRlDiscover.setOnClickListener(null);
    viewRlDiscover = null;
    viewRlHome.setOnClickListener(null);
    viewRlHome = null;
    viewRlMe.setOnClickListener(null);
    viewRlMe = null;
    viewRlTrip.setOnClickListener(null);
    viewRlTrip = null;
  }
}
