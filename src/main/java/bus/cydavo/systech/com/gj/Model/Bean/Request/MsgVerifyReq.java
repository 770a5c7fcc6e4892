/*
 * Submits a received SMS code for checking, together with the phone and flow it was sent for.
 * Fields are set only through setters, and none can be read back.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of message/valid.
 */
public class MsgVerifyReq {
    private String phoneNo;
    private String messageCode;
    private String businessType;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
