/*
 * Describes one service outlet: name, opening and closing time, phone and address. All are strings
 * set once through the constructor and read back through getters, with no setters.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * One service outlet.
 */
public class NetworkInfo {
    private String branchName;
    private String branchOpenTime;
    private String branchCloseTime;
    private String branchPhoneNo;
    private String branchAddress;

    /**
     * Arguments map to fields in order; swapping open and close time would compile silently since
     * both are String.
     */
    public NetworkInfo(String branchName, String branchOpenTime, String branchCloseTime,
                       String branchPhoneNo, String branchAddress) {
        this.branchName = branchName;
        this.branchOpenTime = branchOpenTime;
        this.branchCloseTime = branchCloseTime;
        this.branchPhoneNo = branchPhoneNo;
        this.branchAddress = branchAddress;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchOpenTime() {
        return branchOpenTime;
    }

    public String getBranchCloseTime() {
        return branchCloseTime;
    }

    public String getBranchPhoneNo() {
        return branchPhoneNo;
    }

    public String getBranchAddress() {
        return branchAddress;
    }
}
