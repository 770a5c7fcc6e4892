/*
 * Wires a fragment's layout to the fragment using ButterKnife. The constructor looks up sixteen
 * views by id under `source`. It stores three of them in fields on `target` (a TextView, an
 * ImageView and a Banner) and gives every one a debouncing click listener that forwards to
 * `target.onClick`. Each looked-up view is also kept in a field here, so that `unbind` can later
 * detach its listener. `unbind` clears the target's fields and all listeners, and it may run only
 * once per binding.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in `unbind`; a null value is how `unbind` detects a second
   * call.
   */
  private MeFragment target;

  /**
   * This view and the ones below are held only so that `unbind` can remove their click listeners;
   * nothing else reads them.
   */
  private View textNikeNameView;

  private View imgDefaultView;

  private View imgHeaderView;

  private View rlWalletView;

  private View rlCollectionView;

  private View rlTripView;

  private View rlFaceView;

  private View rlPingfenView;

  private View rlAboutView;

  private View imgSettingView;

  private View textGloryView;

  private View rlCertView;

  private View rlSatisfyView;

  private View rlFindLostView;

  private View rlUseHelpView;

  private View rlBillingView;

  /**
   * `source` must be the root of the inflated fragment layout. Every lookup is required, so a
   * layout lacking any of these ids fails here instead of failing later on first click.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing, `findRequiredView` throws, and this description string names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.text_nike_name, "field 'ttNikeName' and method 'onClick'");
    // `castView` throws if the view found under this id is not a TextView.
    target.ttNikeName = Utils.castView(view, R.id.text_nike_name, "field 'ttNikeName'", TextView.class);
    textNikeNameView = view;
    // All sixteen listeners call the same `target.onClick`, so that method must tell the views
    // apart by `v.getId()`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'onClick'");
    target.imgDefault = Utils.castView(view, R.id.img_default, "field 'imgDefault'", ImageView.class);
    imgDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onClick'");
    // The header view must be a Banner widget in the layout, or the cast throws.
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", Banner.class);
    imgHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the views only get click handling; no field on `target` receives them.
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
    rlWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onClick'");
    rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trip, "method 'onClick'");
    rlTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_face, "method 'onClick'");
    rlFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pingfen, "method 'onClick'");
    rlPingfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_glory, "method 'onClick'");
    textGloryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cert, "method 'onClick'");
    rlCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_satisfy, "method 'onClick'");
    rlSatisfyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find_lost, "method 'onClick'");
    rlFindLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_use_help, "method 'onClick'");
    rlUseHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_billing, "method 'onClick'");
    rlBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Calling `unbind` twice throws here, because the first call nulled `this.target` on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the three fields the constructor filled, so the fragment does not keep views alive
    // after its view is gone.
    target.ttNikeName = null;
    target.imgDefault = null;
    target.imgHeader = null;

    // Each listener captures `target`, so removing it stops the view from referencing the
    // fragment.
    textNikeNameView.setOnClickListener(null);
    textNikeNameView = null;
    imgDefaultView.setOnClickListener(null);
    imgDefaultView = null;
    imgHeaderView.setOnClickListener(null);
    imgHeaderView = null;
    rlWalletView.setOnClickListener(null);
    rlWalletView = null;
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlTripView.setOnClickListener(null);
    rlTripView = null;
    rlFaceView.setOnClickListener(null);
    rlFaceView = null;
    rlPingfenView.setOnClickListener(null);
    rlPingfenView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    textGloryView.setOnClickListener(null);
    textGloryView = null;
    rlCertView.setOnClickListener(null);
    rlCertView = null;
    rlSatisfyView.setOnClickListener(null);
    rlSatisfyView = null;
    rlFindLostView.setOnClickListener(null);
    rlFindLostView = null;
    rlUseHelpView.setOnClickListener(null);
    rlUseHelpView = null;
    rlBillingView.setOnClickListener(null);
    rlBillingView = null;
  }
}
