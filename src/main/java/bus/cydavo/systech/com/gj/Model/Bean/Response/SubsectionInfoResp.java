/*
 * Describes one line by name with its list of SubsectionInfo entries, giving a line, subsection,
 * station nesting. It parallels StationLineResp, which holds SubSection items instead; the getters
 * come in the opposite order to the fields but read the same two values.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import java.util.List;

public class SubsectionInfoResp {
    private String lineName; //线路名称
    private List<SubsectionInfo> subsectionInfo;//区间信息

    public SubsectionInfoResp() {
    }

    public SubsectionInfoResp(String lineName, List<SubsectionInfo> subsectionInfo) {
        this.lineName = lineName;
        this.subsectionInfo = subsectionInfo;
    }

    public List<SubsectionInfo> getSubsectionInfo() {
        return subsectionInfo;
    }

    public void setSubsectionInfo(List<SubsectionInfo> subsectionInfo) {
        this.subsectionInfo = subsectionInfo;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }
}
