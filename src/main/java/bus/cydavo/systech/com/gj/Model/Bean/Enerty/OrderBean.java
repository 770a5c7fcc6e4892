/*
 * Groups BillingBean rows under a date and a key, all held in public fields.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.util.List;

public class OrderBean {
    public String date;
    public String key;
    public List<BillingBean> rows;
}
