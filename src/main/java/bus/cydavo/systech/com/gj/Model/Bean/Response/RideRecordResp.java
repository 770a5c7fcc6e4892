package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RideRecord;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of travel/query: rides of one month.
 */
public class RideRecordResp implements Serializable {
    private List<RideRecord> data;

    public List<RideRecord> getData() {
        return data;
    }
}
