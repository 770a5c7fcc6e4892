package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.util.ArrayList;
import java.util.List;

/**
 * A direct-ride option: line, direction, the stops passed and the fare. via starts empty, as the
 * adapter counts it even for a blank method.
 */
public class TripMethod {
    private String lineName;
    private String destination;
    private List<String> via = new ArrayList<>();
    private int viaNum;
    private String price;

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public List<String> getVia() {
        return via;
    }

    public void setVia(List<String> via) {
        this.via = via;
    }

    public int getViaNum() {
        return viaNum;
    }

    public void setViaNum(int viaNum) {
        this.viaNum = viaNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
