/*
 * Holds a line list with its total; the constructor lets a cached copy be rebuilt, and total is
 * stored on its own rather than derived from data's size.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineInfo;

import java.util.List;

/**
 * Reply of travel/queryLines; ConfigSP caches it.
 */
public class LinesResp {
    private int total;
    private List<LineInfo> data;

    public LinesResp(int total, List<LineInfo> data) {
        this.total = total;
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public List<LineInfo> getData() {
        return data;
    }
}
