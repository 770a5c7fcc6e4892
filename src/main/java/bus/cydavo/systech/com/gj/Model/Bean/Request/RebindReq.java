package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/modifyPhoneNo: the new phone and its SMS code.
 */
public class RebindReq {
    private String phoneNo;
    private String messageCode;

    public RebindReq(String phoneNo, String messageCode) {
        this.phoneNo = phoneNo;
        this.messageCode = messageCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
