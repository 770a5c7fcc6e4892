/*
 * Re-sends an issued invoice to an e-mail address. onCreate reads the invoice id and a suggested
 * address from the intent extras. send validates the address, posts a SendInvoiceReq through a
 * Retrofit service, and handles the CommonResp in a SimpleSubscriber. On success the screen
 * closes; on any other status it stays open with the server's message.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.widget.EditText;

import bus.cydavo.systech.com.gj.Model.Bean.Request.SendInvoiceReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Interface.SimpleSubscriber;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Service.ResendInvoiceService;
import bus.cydavo.systech.com.gj.R;

/**
 * Re-sends an issued invoice ("invoice_id") to an e-mail address, prefilled from "email".
 */
public class ResendInvoiceActivity extends BaseAcitivty {

    private EditText etEmail;
    /**
     * Read once in onCreate and sent unchanged with every request.
     */
    private String invoiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resend_invoice);
        setTitleRes(R.string.acts_title_resend_invoice);
        invoiceId = getIntent().getStringExtra("invoice_id");
        etEmail = findViewById(R.id.et_email);
        // A missing "email" extra gives null, which TextView.setText shows as an empty field.
        etEmail.setText(getIntent().getStringExtra("email"));
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    private void send() {
        String email = etEmail.getText().toString().trim();
        // The empty check comes first, so a blank field gets the enter-an-address prompt instead
        // of the invalid-format message.
        if (StringUtil.isNullEmpty(email)) {
            ToastUtil.showToast(this, "请输入电子邮箱", 0);
            return;
        }
        if (!FormatVerifyUtil.isEmail(email)) {
            ToastUtil.showToast(this, getString(R.string.enter_legal_email_address), 0);
            return;
        }
        showLoading();
        ResendInvoiceService service = RetrofitUtl.createService(ResendInvoiceService.class);
        RetrofitUtl.executeCall(service.reSendInvoice(new SendInvoiceReq(email, invoiceId)),
                new SimpleSubscriber<CommonResp<Object>>(this, getShowing()) {
                    @Override
                    public void onNext(CommonResp<Object> resp) {
                        // Status 0 counts as success: a toast, then finish. Any other status keeps
                        // the screen open and toasts resp.getMsg().
                        if (resp.getStatus() == 0) {
                            ToastUtil.showToast(ResendInvoiceActivity.this, "发票已重新发送", 2000);
                            finish();
                        } else {
                            ToastUtil.showToast(ResendInvoiceActivity.this, resp.getMsg(), 2000);
                        }
                    }
                });
    }
}
