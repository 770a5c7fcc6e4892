/*
 * Connects WalletActivity to its layout. The constructor looks up each view by id under the given
 * root and stores it in the activity's fields. For the back, recharge, refund, open and detail
 * views it also installs click listeners that all forward to WalletActivity.onClick. Those five
 * views are kept here so unbind can detach their listeners. Construction must happen after the
 * layout is set, and unbind may run only once; a second call throws.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View viewBack;

  private View viewOpen;

  private View viewRefund;

  private View viewRecharge;

  private View viewWalletDetail;

  /**
   * Uses the window's decor view as the root, so it finds only views that setContentView has
   * already inflated.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, instead of leaving a null field.
    target.ttBalance = Utils.findRequiredViewAsType(source, R.id.tt_balance, "field 'ttBalance'", TextView.class);
    target.ttConsumeQR = Utils.findRequiredViewAsType(source, R.id.text_consume_qr, "field 'ttConsumeQR'", TextView.class);
    target.ttConsumeCard = Utils.findRequiredViewAsType(source, R.id.text_consume_card, "field 'ttConsumeCard'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_wallet_detail, "field 'ttDetail' and method 'onClick'");
    target.ttDetail = Utils.castView(view, R.id.text_wallet_detail, "field 'ttDetail'", TextView.class);
    viewWalletDetail = view;
    // Debouncing listeners drop a repeat click that arrives before handling of the previous click
    // has been re-enabled, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ttTip = Utils.findRequiredViewAsType(source, R.id.tt_tip, "field 'ttTip'", TextView.class);
    target.llConsume = Utils.findRequiredViewAsType(source, R.id.ll_consume, "field 'llConsume'", LinearLayout.class);
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.ttBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tt_balance_title, "field 'ttBalanceTitle'", TextView.class);
    // The remaining four views are wired only as click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund, "method 'onClick'");
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onClick'");
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.ttBalance = null;
    target.ttConsumeQR = null;
    target.ttConsumeCard = null;
    target.ttDetail = null;
    target.ttTip = null;
    target.llConsume = null;
    target.llRecharge = null;
    target.rlOpen = null;
    target.ttBalanceTitle = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewWalletDetail.setOnClickListener(null);
    viewWalletDetail = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
  }
}
