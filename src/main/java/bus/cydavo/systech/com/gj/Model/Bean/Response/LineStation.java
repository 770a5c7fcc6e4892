/*
 * Groups a search result: a total count, a list of LineStationSearchResp rows and a list of
 * LineNotice entries. The two-argument constructor sets only total and data, leaving lineNotice
 * null until its setter runs. total is not tied to data's size.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineNotice;

import java.util.List;

public class LineStation {
    private int total;
    private List<LineStationSearchResp> data;

    private List<LineNotice> lineNotice;

    /**
     * Leaves total at 0 and both lists null.
     */
    public LineStation() {
    }

    public LineStation(int total, List<LineStationSearchResp> data) {
        this.total = total;
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LineStationSearchResp> getData() {
        return data;
    }

    public void setData(List<LineStationSearchResp> data) {
        this.data = data;
    }

    public List<LineNotice> getLineNotice() {
        return lineNotice;
    }

    public void setLineNotice(List<LineNotice> lineNotice) {
        this.lineNotice = lineNotice;
    }
}
