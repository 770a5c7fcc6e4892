/*
 * Pairs a subsection sequence value with the SubStation list that belongs to it, and
 * SubsectionInfoResp holds a list of these. The list is stored and handed back by reference, and
 * nothing here checks it for null or empty.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SubStation;

import java.util.List;

public class SubsectionInfo {
    private String subsectionSeq; //区间名称
    private List<SubStation> stationList;

    public SubsectionInfo() {
    }

    public SubsectionInfo(String subsectionSeq, List<SubStation> stationList) {
        this.subsectionSeq = subsectionSeq;
        this.stationList = stationList;
    }

    public String getSubsectionSeq() {
        return subsectionSeq;
    }

    public void setSubsectionSeq(String subsectionSeq) {
        this.subsectionSeq = subsectionSeq;
    }

    public List<SubStation> getStationList() {
        return stationList;
    }

    public void setStationList(List<SubStation> stationList) {
        this.stationList = stationList;
    }
}
