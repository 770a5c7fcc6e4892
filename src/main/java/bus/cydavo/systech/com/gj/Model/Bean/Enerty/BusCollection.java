/*
 * Mutable record made only of Strings: line name and number, an up/down flag, destination, phone
 * number and a collect time.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * Only the implicit constructor exists, so every field starts out null until it is set.
 */
public class BusCollection {
    private String lineName;
    /**
     * Kept as a String here, while CollectionBus and GetLineByStation hold isUpDown as an int, so
     * moving a value between them needs a parse or a format.
     */
    private String isUpDown;
    private String destination;
    private String lineNo;
    private String phoneNo;
    private String collectTime;

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getIsUpDown() {
        return isUpDown;
    }

    public void setIsUpDown(String isUpDown) {
        this.isUpDown = isUpDown;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
