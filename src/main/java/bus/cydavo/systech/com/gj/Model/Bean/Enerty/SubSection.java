/*
 * Groups an ordered run of SiteList stations under a subsection sequence value.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.util.List;

public class SubSection {
    /**
     * Kept as text, unlike the int STATION_SEQ in SiteList.
     */
    private String subsectionSeq;
    private List<SiteList> stationList;

    public SubSection() {
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through
     * getStationList.
     */
    public SubSection(String subsectionSeq, List<SiteList> stationList) {
        this.subsectionSeq = subsectionSeq;
        this.stationList = stationList;
    }

    public String getSubsectionSeq() {
        return subsectionSeq;
    }

    public void setSubsectionSeq(String subsectionSeq) {
        this.subsectionSeq = subsectionSeq;
    }

    public List<SiteList> getStationList() {
        return stationList;
    }

    public void setStationList(List<SiteList> stationList) {
        this.stationList = stationList;
    }
}
