/*
 * Collects buyer details and requests an invoice for the orders passed in "select_order", together
 * with the totals the caller worked out. In business mode the tax field is shown and company names
 * are suggested: afterTextChanged schedules a lookup 200 ms later, queryCompany calls the service,
 * and showTipsCompany fills a dropdown whose rows copy the name and tax code into the form.
 * Confirm validates the fields for the chosen mode, then makeOutIndividual posts the request and
 * finishes with RESULT_OK on status 0. Individual mode detaches the text watcher and hides the
 * dropdown.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.cydavo.systech.com.gj.Model.Bean.Request.CompanyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.OpenInvoiceReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CompanyBean;
import bus.cydavo.systech.com.gj.Model.Interface.SimpleSubscriber;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Service.OpenInvoiceService;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.CommonAdapter;
import bus.cydavo.systech.com.gj.View.Adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class InvoiceOpenActivity extends BaseAcitivty implements TextWatcher {
    RelativeLayout rl_company, rl_tax;
    ListView list_company;
    RadioButton rbIndividual, rbBusiness;
    EditText etTax,etEmail;
    TextView tt_invoice_info_title, tt_total_amount;//待开发票明细
    EditText etCompanyName;
    /**
     * Request code for opening the order list. onActivityResult only defers to super.
     */
    private final int CODE_INVOICE = 1452;
    private ArrayList<BillingBean> selectOrder;
    /**
     * True while a delayed company lookup is pending, so keystrokes inside that window schedule
     * nothing more.
     */
    private boolean isQuery;
    private double totalAmount=0.00;
    private int totalCount=0;
    /**
     * Created on the first non-empty lookup result and refilled through updateDatas after that.
     */
    private CompanyAdapter mAdapter;
    /**
     * Created lazily by whichever of queryCompany or makeOutIndividual runs first.
     */
    private OpenInvoiceService opInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_invoice);
        Intent intent = getIntent();
        if (intent != null) {
            selectOrder = intent.getParcelableArrayListExtra("select_order");
            totalAmount=intent.getDoubleExtra("totalAmount",0.00);
            totalCount=intent.getIntExtra("totalCount",0);
        }
        // Leaves with a toast when no orders were passed, before any listeners are attached.
        if (selectOrder == null || selectOrder.size() <= 0) {
            ToastUtil.showToast(this, "请至少选中一个订单", 2000);
            finish();
            return;
        }

        initRadio();
        initCompany();
        showPrice();
    }

    private void showPrice() {
        // The double is shown through String.valueOf, so 12.5 appears as "12.5".
        tt_total_amount.setText(String.valueOf(totalAmount));
        tt_invoice_info_title.setText("共"+totalCount+"张,重看详情");
        // Copies each order's detailId into id. The same beans are later sent in the request list,
        // so the server receives detailId in the id field.
        for (BillingBean bean:selectOrder){
            bean.id=bean.detailId;
        }
    }

    private void initCompany() {
        etCompanyName.addTextChangedListener(this);
    }

    private void queryCompany(String input) {
        if (opInvoice == null) {
            opInvoice = RetrofitUtl.createService(OpenInvoiceService.class);
        }
        CompanyReq company = new CompanyReq(input, "");
        RetrofitUtl.executeCall(opInvoice.queryCompany(company), new SimpleSubscriber<CommonResp<List<CompanyBean>>>(this) {
            @Override
            public void onNext(CommonResp<List<CompanyBean>> listCommonResp) {
                // A non-zero status is ignored, and the dropdown keeps its current state.
                if (listCommonResp.getStatus() != 0) {
                    return;
                }
                showTipsCompany(listCommonResp.getData());
            }
        });

    }

    private void showTipsCompany(List<CompanyBean> beans) {
        // The response is asynchronous, so the dropdown also stays hidden if the user switched to
        // individual mode or cleared the name before it arrived.
        if (beans == null||beans.size()<=0||rbIndividual.isChecked()||etCompanyName.getText().toString().length()<=0) {
            list_company.setVisibility(View.GONE);
            return;
        }
        list_company.setVisibility(View.VISIBLE);
        if (mAdapter == null) {
            mAdapter = new CompanyAdapter(this, beans);
            list_company.setAdapter(mAdapter);
        } else {
            mAdapter.updateDatas(beans);
        }
    }

    private void showCompanyData(CompanyBean bean) {
        if (bean == null) {
            return;
        }

        // The watcher is detached while the chosen name is written, so that text change does not
        // start another lookup and reopen the dropdown.
        etCompanyName.removeTextChangedListener(this);
        etCompanyName.setText(bean.name);
        etTax.setText(bean.taxCode);
        etCompanyName.setTag(bean);
        etCompanyName.addTextChangedListener(this);
        list_company.setVisibility(View.GONE);
    }

    private void initRadio() {
        // Checking business shows the tax row and attaches the watcher again, which individual
        // mode had removed.
        rbBusiness.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                rl_tax.setVisibility(View.VISIBLE);
                etCompanyName.addTextChangedListener(this);
            }
        });
        rbIndividual.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                rl_tax.setVisibility(View.GONE);
                etCompanyName.removeTextChangedListener(this);
                list_company.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Validation follows the checked radio button, and any state other than business goes through
     * the individual checks.
     */
    private void confirm() {
        if (rbBusiness.isChecked()) {
            checkBusiness();
        } else {
            checkIndividual();
        }
    }

    /**
     * Requires a name, a tax code and a well-formed email, in that order, and stops at the first
     * failure with a toast.
     */
    private void checkBusiness() {
        String company_name=etCompanyName.getText().toString().trim();
        if (StringUtil.isNullEmpty(company_name)){
            ToastUtil.showToast(this,"请输入公司名称",0);
            return;
        }

        String tax_info=etTax.getText().toString().trim();
        if (StringUtil.isNullEmpty(tax_info)){
            ToastUtil.showToast(this,"请输入公司税号",0);
            return;
        }

        String email=etEmail.getText().toString().trim();
        if (StringUtil.isNullEmpty(email)){
            ToastUtil.showToast(this,"请输入电子邮箱",0);
            return;
        }
        if (!FormatVerifyUtil.isEmail(email)){
            ToastUtil.showToast(this, getResources().getString(R.string.enter_legal_email_address), 0);
            return;
        }
        makeOutIndividual();
    }

    /**
     * Same as the business checks except that no tax code is required.
     */
    private void checkIndividual() {
        String company_name=etCompanyName.getText().toString().trim();
        if (StringUtil.isNullEmpty(company_name)){
            ToastUtil.showToast(this,"请输入公司名称",0);
            return;
        }

        String email=etEmail.getText().toString().trim();
        if (StringUtil.isNullEmpty(email)){
            ToastUtil.showToast(this,"请输入电子邮箱",0);
            return;
        }
        if (!FormatVerifyUtil.isEmail(email)){
            ToastUtil.showToast(this, getResources().getString(R.string.enter_legal_email_address), 0);
            return;
        }
        makeOutIndividual();
    }

    private void makeOutIndividual() {

        if (opInvoice == null) {
            opInvoice = RetrofitUtl.createService(OpenInvoiceService.class);
        }
        OpenInvoiceReq invoiceReq=new OpenInvoiceReq();
        invoiceReq.buyerName=etCompanyName.getText().toString().trim();
        // buyerTaxCode is set only in business mode, so an individual request leaves it at its
        // default.
        if (rbBusiness.isChecked()){
            invoiceReq.buyerTaxCode=etTax.getText().toString().trim();
        }
        invoiceReq.email = etEmail.getText().toString().trim();
        invoiceReq.list =selectOrder;

        Observable observable=opInvoice.openInvoice(invoiceReq);
        showLoading();
        // The loading state from showLoading is passed to the subscriber through getShowing.
        RetrofitUtl.executeCall(observable, new SimpleSubscriber<CommonResp<Object>>(this,getShowing()) {
            @Override
            public void onNext(CommonResp<Object> listCommonResp) {
                // Status 0 means success: a toast, RESULT_OK for the caller, then finish. Any
                // other status shows the server message and keeps the form open.
                if (listCommonResp.getStatus()==0){
                    ToastUtil.showToast(InvoiceOpenActivity.this,"开票成功",2000);
                    InvoiceOpenActivity.this.setResult(RESULT_OK);
                    InvoiceOpenActivity.this.finish();
                }else {
                    ToastUtil.showToast(InvoiceOpenActivity.this,listCommonResp.getMsg(),2000);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the company dropdown, and only a later press leaves the
        // screen.
        if (list_company.getVisibility() == View.VISIBLE) {
            list_company.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void invoiceInfo() {
        // Opens the order list with the selected orders so the user can review them.
        Intent intent = new Intent(this, InvoiceListActivity.class);
        intent.putParcelableArrayListExtra("select_list", selectOrder);
        startActivityForResult(intent, CODE_INVOICE);
    }

    public void onClick(View view) {
        // Handles the amount row and the confirm button, and ignores other ids.
        switch (view.getId()) {
            case R.id.lin_amount:
                invoiceInfo();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Debounce company lookups while the user is typing
        if (!isQuery) {
            isQuery = true;

            // The runnable reads the field when it fires, so the newest text is queried. For
            // example, typing "abc" quickly schedules one lookup on "a", skips "b" and "c", and
            // queries "abc" 200 ms later.
            etCompanyName.postDelayed(() -> {
                isQuery = false;
                String input = etCompanyName.getText().toString().trim();
                if (input.length() > 0) {
                    queryCompany(input);
                } else {
                    list_company.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    /**
     * Renders each company's name in an item_single_text row. The class is inner so that row taps
     * can call showCompanyData.
     */
    public class CompanyAdapter extends CommonAdapter<CompanyBean> {

        public CompanyAdapter(Context context, List<CompanyBean> datas) {
            super(context, datas, R.layout.item_single_text);
        }

        @Override
        public void convertView(ViewHolder holder, CompanyBean bean, int position) {
            // Null entries are skipped, which leaves that row's views untouched.
            if (bean==null){
                return;
            }
            TextView tt_info = holder.getView(R.id.tt_info);
            tt_info.setText(bean.name);
            // A tap on the name fills the company name and tax fields and closes the dropdown.
            tt_info.setOnClickListener(v -> showCompanyData(bean));
        }
    }
}
