/*
 * Attaches CodeFragment to its layout. It fills three view fields (imgQRCode, imgBg and
 * txtRefreshCode) and routes clicks from five views, namely the QR image, the refresh text and
 * three rows, to the single CodeFragment.onClick, which has to tell them apart by view id. Each
 * clickable view is kept in its own field so that unbind can remove its listener.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CodeFragment_ViewBinding implements Unbinder {
  private CodeFragment target;

  private View viewQrCode;

  private View viewRefreshCode;

  private View viewRideRecord;

  private View viewAssistance;

  private View viewWallet;

  @UiThread
  public CodeFragment_ViewBinding(final CodeFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is found once and then cast. castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_qrCode, "field 'imgQRCode' and method 'onClick'");
    target.imgQRCode = Utils.castView(view, R.id.img_qrCode, "field 'imgQRCode'", ImageView.class);
    viewQrCode = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // reset, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background image gets a field but no listener.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_code_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh_qrCode, "field 'txtRefreshCode' and method 'onClick'");
    target.txtRefreshCode = Utils.castView(view, R.id.refresh_qrCode, "field 'txtRefreshCode'", TextView.class);
    viewRefreshCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three rows below only get click listeners and are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.rl_ride_record, "method 'onClick'");
    viewRideRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_assistance, "method 'onClick'");
    viewAssistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeFragment target = this.target;
    // Calling unbind twice throws. Fields are cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQRCode = null;
    target.imgBg = null;
    target.txtRefreshCode = null;

    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewRefreshCode.setOnClickListener(null);
    viewRefreshCode = null;
    viewRideRecord.setOnClickListener(null);
    viewRideRecord = null;
    viewAssistance.setOnClickListener(null);
    viewAssistance = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
  }
}
