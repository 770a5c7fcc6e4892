/*
 * Names one line and holds its list of SubSection entries, and SiteResp keeps a list of these. The
 * getter returns the same list object that was set, so changes a caller makes to it are seen by
 * every holder of this instance.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SubSection;

import java.util.List;

public class StationLineResp {
    private String lineName;//线路名称
    private List<SubSection> subsectionInfo;

    public StationLineResp() {
    }

    public StationLineResp(String lineName, List<SubSection> subsectionInfo) {
        this.lineName = lineName;
        this.subsectionInfo = subsectionInfo;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public List<SubSection> getSubsectionInfo() {
        return subsectionInfo;
    }

    public void setSubsectionInfo(List<SubSection> subsectionInfo) {
        this.subsectionInfo = subsectionInfo;
    }
}
