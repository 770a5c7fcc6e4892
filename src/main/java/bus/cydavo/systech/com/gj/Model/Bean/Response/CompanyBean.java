/*
 * Holds a company's account, address, bank, name, tax code and telephone as public strings.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

public class CompanyBean {

    public String account;
    public String address;
    public String bank;
    public String name;
    public String taxCode;
    public String telephone;
}
