/*
 * Describes one charter vehicle type as read from the type list, exposing each field through a
 * getter only.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;
import java.util.List;

/**
 * One charter vehicle type of travel/queryBusType; passed to BusInfoActivity as an extra.
 */
public class BusTypeResp implements Serializable {
    private String typeId;
    private String typeName;
    /**
     * An int, so a missing capacity reads as 0.
     */
    private int capacity;
    private String logoPicUrl;
    private String detail;
    /**
     * Stays null if the reply has no such key, so a caller iterating it must check for null first.
     */
    private List<String> detailPicUrl;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getLogoPicUrl() {
        return logoPicUrl;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getDetailPicUrl() {
        return detailPicUrl;
    }
}
