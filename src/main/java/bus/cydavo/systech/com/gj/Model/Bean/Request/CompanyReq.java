/*
 * Carries a company name and tax code as public fields, both set by the constructor.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

public class CompanyReq {
    public String name;    // 单位名称
    public String taxCode;    // 税号

    public CompanyReq(String name, String taxCode) {
        this.name = name;
        this.taxCode = taxCode;
    }
}
