/*
 * Ties ProfileActivity's layout to its fields and clicks. The constructor looks up four display
 * views by id and assigns them into the activity, then gives five clickable views a debouncing
 * listener that forwards to ProfileActivity.onClick. unbind undoes all of it: it clears the
 * activity's view fields, removes each listener and drops its own references. A second unbind
 * throws IllegalStateException.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewGoRide;

  private View viewHeader;

  private View viewNick;

  private View viewPwd;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView, as
    // onCreate does through ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type.
    target.banner_header = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'banner_header'", Banner.class);
    target.ttNickName = Utils.findRequiredViewAsType(source, R.id.tt_nick_name, "field 'ttNickName'", TextView.class);
    target.ttPhone = Utils.findRequiredViewAsType(source, R.id.tt_phone, "field 'ttPhone'", TextView.class);
    target.ttCertState = Utils.findRequiredViewAsType(source, R.id.tt_cert_state, "field 'ttCertState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // being posted, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_ride, "method 'onClick'");
    viewGoRide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "method 'onClick'");
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nike, "method 'onClick'");
    viewNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
    viewPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_header = null;
    target.ttNickName = null;
    target.ttPhone = null;
    target.ttCertState = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoRide.setOnClickListener(null);
    viewGoRide = null;
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewNick.setOnClickListener(null);
    viewNick = null;
    viewPwd.setOnClickListener(null);
    viewPwd = null;
  }
}
