/*
 * Asks for an SMS code for a phone number, set either through the constructor or through setters.
 * getBusinessType reads back which flow the code was requested for.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of message/send. businessType: register, login, retrievePassword or cancelAccount.
 */
public class MsgReq {
    private String phoneNo;
    private String businessType;

    public MsgReq() {
    }

    public MsgReq(String phoneNo, String businessType) {
        this.phoneNo = phoneNo;
        this.businessType = businessType;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
