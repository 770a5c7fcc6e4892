package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/modify: new nickname or head URL; "" leaves that one unchanged.
 */
public class ModifyInfoReq {
    private String userNickName;
    private String userHeadUrl;

    public ModifyInfoReq(String userNickName, String userHeadUrl) {
        this.userNickName = userNickName;
        this.userHeadUrl = userHeadUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }
}
