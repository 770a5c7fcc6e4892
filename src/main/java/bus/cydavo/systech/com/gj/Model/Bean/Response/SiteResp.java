/*
 * Groups a list of StationLineResp entries with a String-to-String price map, both stored and
 * returned by reference with no copying or null checks.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import java.util.List;
import java.util.Map;

public class SiteResp {
    private List<StationLineResp> lineInfo;//线路信息
    /**
     * Keys and values are both Strings, and the class imposes no format on either.
     */
    private Map<String, String> priceFile; //价格文件


    public SiteResp() {
    }

    public SiteResp(List<StationLineResp> lineInfo, Map<String, String> priceFile) {
        this.lineInfo = lineInfo;
        this.priceFile = priceFile;
    }

    public List<StationLineResp> getLineInfo() {
        return lineInfo;
    }

    public void setLineInfo(List<StationLineResp> lineInfo) {
        this.lineInfo = lineInfo;
    }

    public Map<String, String> getPriceFile() {
        return priceFile;
    }

    public void setPriceFile(Map<String, String> priceFile) {
        this.priceFile = priceFile;
    }
}
