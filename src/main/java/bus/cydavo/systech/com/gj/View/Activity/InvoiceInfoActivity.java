/*
 * Shows one invoice passed in the "invoice_data" Parcelable extra and lets the user open the
 * orders it covers. onCreate finishes at once when the extra is absent, copies the invoice rows
 * into selectList, sets the layout and then fills the TextViews in setData. setData writes to the
 * bound TextViews, so it has to run after setContentView. A tap on view_order hands selectList to
 * InvoiceListActivity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.InvoiceBean;
import bus.cydavo.systech.com.gj.R;

import java.util.ArrayList;

public class InvoiceInfoActivity extends BaseAcitivty {
    TextView tt_invoice_status;
    TextView tt_company_name;
    TextView tt_tax_info;
    TextView tt_tax_title;
    TextView tt_invoice_info;
    TextView tt_apply_time;
    TextView tt_contain_order;
    TextView tt_order_time;
    TextView tt_email;
    private ArrayList<BillingBean> selectList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InvoiceBean billingBean=null;
        if (getIntent()!=null){
            billingBean=getIntent().getParcelableExtra("invoice_data");
        }
        if (billingBean==null){
            finish();
            return;
        }
        // When the invoice has no rows, selectList stays null, and InvoiceListActivity finishes on
        // a null list.
        if (billingBean.rows!=null){
            selectList=new ArrayList<>();
            selectList.addAll(billingBean.rows);
        }
        setContentView(R.layout.activity_invoice_info);
        setTitleRes(R.string.view_invoice_info);
        setData(billingBean);
    }

    private void setData(InvoiceBean bean) {
        tt_invoice_status.setText(getStatus(bean.status));
        tt_company_name.setText(bean.buyerName);
        tt_tax_info.setText(bean.buyerTaxCode);
        // The tax title is hidden when there is no tax code, so an empty value is not shown with a
        // label.
        if (TextUtils.isEmpty(bean.buyerTaxCode)) {
            tt_tax_title.setVisibility(View.GONE);
        } else {
            tt_tax_title.setVisibility(View.VISIBLE);
        }
        // Only the number is coloured. For amount "12.50" the text is "12.50元", indexOf gives 0,
        // and the span covers 0 to 5, which leaves the 元 suffix in the default colour.
        String totalAmount = bean.amount + "元";
        int startInt = totalAmount.indexOf(bean.amount);
        int mcolor = getResources().getColor(R.color.text_orange);
        SpannableString showSprite = new SpannableString(totalAmount);
        ForegroundColorSpan colorSpanMoney = new ForegroundColorSpan(mcolor);
        showSprite.setSpan(colorSpanMoney, startInt, startInt+bean.amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tt_invoice_info.setText(showSprite);
        tt_apply_time.setText(bean.createTime);
        tt_order_time.setText(bean.createTime);
        // A null rows list is shown as 0 orders instead of throwing.
        tt_contain_order.setText("内含" + (bean.rows == null ? 0 : bean.rows.size()) + "笔订单");
        tt_email.setText(bean.email);
    }

    /**
     * Maps the server status code to a display label, and any code not listed falls through to
     * "开票中". A switch on a null String throws NullPointerException.
     */
    private String getStatus(String status) {
        switch (status) {
            case "ISSUED":
                return "已开具";
            case "REVERSED":
                return "已红冲";
            case "INVALIDED":
                return "已作废";
            case "CLOSED":
                return "已关闭";
            case "CANCELED":
                return "已撤销";
        }
        return "开票中";
    }

    public void onClick(View view) {
        if (view.getId() == R.id.view_order) {
            jumpToOrders();
        }
    }

    private void jumpToOrders() {
        Intent intent=new Intent(this,InvoiceListActivity.class);
        intent.putParcelableArrayListExtra("select_list",selectList);
        startActivity(intent);
    }
}
