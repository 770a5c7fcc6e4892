/*
 * Connects an InvoiceOpenActivity to its layout. The constructor looks up ten views by id, checks
 * each against the expected widget type and stores it in the activity's fields. It then routes
 * clicks on the confirm button and the amount row to the activity's one onClick handler through
 * debouncing listeners. unbind reverses all of this and works only once; a second call throws.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceOpenActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared, so a repeated unbind is
   * rejected.
   */
  private InvoiceOpenActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewBtnConfirm;

  private View viewLinAmount;

  public InvoiceOpenActivity_ViewBinding(InvoiceOpenActivity target) {
    // Searches the activity window's decor view, so the activity's content view must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceOpenActivity_ViewBinding(final InvoiceOpenActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type.
    // The quoted text names the field or method in that error.
    target.rbBusiness = Utils.findRequiredViewAsType(source, R.id.rb_business, "field 'rbBusiness'", RadioButton.class);
    target.rbIndividual = Utils.findRequiredViewAsType(source, R.id.rb_individual, "field 'rbIndividual'", RadioButton.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etTax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'etTax'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.rl_tax = Utils.findRequiredViewAsType(source, R.id.rl_tax, "field 'rl_tax'", RelativeLayout.class);
    target.tt_total_amount = Utils.findRequiredViewAsType(source, R.id.tt_total_amount, "field 'tt_total_amount'", TextView.class);
    target.tt_invoice_info_title = Utils.findRequiredViewAsType(source, R.id.tt_invoice_info_title, "field 'tt_invoice_info_title'", TextView.class);
    target.rl_company = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rl_company'", RelativeLayout.class);
    target.list_company = Utils.findRequiredViewAsType(source, R.id.list_company, "field 'list_company'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    // The debouncing listener drops rapid repeat clicks. Both views call the same onClick, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_amount, "method 'onClick'");
    viewLinAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceOpenActivity target = this.target;
    // Copying to a local first lets the null check reject a second unbind before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBusiness = null;
    target.rbIndividual = null;
    target.etCompanyName = null;
    target.etTax = null;
    target.etEmail = null;
    target.rl_tax = null;
    target.tt_total_amount = null;
    target.tt_invoice_info_title = null;
    target.rl_company = null;
    target.list_company = null;

    // Removing the listeners stops the views from calling back into an activity whose bindings are
    // gone.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewLinAmount.setOnClickListener(null);
    viewLinAmount = null;
  }
}
