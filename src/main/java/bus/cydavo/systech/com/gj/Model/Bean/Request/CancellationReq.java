/*
 * Holds the three values sent to cancel an account. The constructor sets all of them, and only
 * phoneNo can be read back.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/cancelAccount: businessType "cancelAccount", phone and SMS code.
 */
public class CancellationReq {
    private String businessType;
    private String phoneNo;
    private String messageCode;

    public CancellationReq(String businessType, String phoneNo, String messageCode) {
        this.businessType = businessType;
        this.phoneNo = phoneNo;
        this.messageCode = messageCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * The result includes the phone number and SMS code as plain text, so anything that logs it
     * records both.
     */
    @Override
    public String toString() {
        return "CancellationReq{businessType='" + businessType + "', phoneNo='" + phoneNo
                + "', messageCode='" + messageCode + "'}";
    }
}
