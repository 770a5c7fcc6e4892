package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * The line whose live buses are asked for (sent as query lineNo).
 */
public class BusInfoReq {
    private String lineNo;

    public BusInfoReq(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getLineNo() {
        return lineNo;
    }
}
