/*
 * Holds the branch list and its total. Unlike LinesResp it also has setters, so a caller can
 * change either after construction, and total need not equal data's size.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.NetworkInfo;

import java.util.List;

/**
 * Reply of travel/queryBranchs; ConfigSP caches it.
 */
public class NetworkResp {
    private int total;
    private List<NetworkInfo> data;

    public NetworkResp(int total, List<NetworkInfo> data) {
        this.total = total;
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<NetworkInfo> getData() {
        return data;
    }

    public void setData(List<NetworkInfo> data) {
        this.data = data;
    }
}
