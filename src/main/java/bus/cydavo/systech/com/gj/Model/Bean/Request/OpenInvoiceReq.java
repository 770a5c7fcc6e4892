/*
 * Gathers an invoice request as public mutable fields: buyer name and tax code, contact mobile and
 * email, the BillingBean items to invoice, and the user id.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BillingBean;

import java.util.List;

/**
 * 开票请求实体
 */
public class OpenInvoiceReq {

    /**
     * buyerTaxCode : 123456
     * list : [{"id":194,"tradeTime":"2018-04-03 16:15:11"}]
     * userId : 13
     */

    public String buyerName;
    public String buyerTaxCode;
    public String mobile;
    public String email;
    /**
     * The list is kept by reference, so later changes to it show through.
     */
    public List<BillingBean> list;
    public int userId;

}
