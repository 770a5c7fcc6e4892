/*
 * Pairs an email address with an invoice id, both public and set by the constructor.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * 发票发送 Bean
 */
public class SendInvoiceReq {
    public String email;    // 邮箱
    public String id;        // 发票ID

    public SendInvoiceReq(String email, String id) {
        this.email = email;
        this.id = id;
    }
}
