/*
 * Holds a count together with a list of GetLineByStation entries for the lines serving a station.
 * total and lineList are set separately, so nothing makes total equal lineList's size; in the
 * sample, a total of 5 matches the five entries shown, but that match is not enforced. The list is
 * stored by reference.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.GetLineByStation;

import java.util.List;

/**
 * 查询站点线路列表，获取最近站点信息，获取站点详情
 */
public class GetLineByStationResp {

    /**
     * total : 5
     * lineList : [{"lineName":"107路","lineCode":"107","isUpDown":0,"stationSum":2,"startName":"安山广场","endName":"安山广场"},{"lineName":"107路","lineCode":"107","isUpDown":1,"stationSum":2,"startName":"安山广场","endName":"安山广场"},{"lineName":"109路","lineCode":"109","isUpDown":0,"stationSum":2,"startName":"铁东区人民政府","endName":"园内"},{"lineName":"109路","lineCode":"109","isUpDown":1,"stationSum":2,"startName":"铁东区人民政府","endName":"园内"},{"lineName":"220路支","lineCode":"220","isUpDown":1,"stationSum":2,"startName":"市政府","endName":"市十六中学"}]
     */
    private int total;
    /**
     * Each line in the sample appears once per direction, so one line code can fill two entries.
     */
    private List<GetLineByStation> lineList;

    /**
     * Leaves total at 0 and lineList null.
     */
    public GetLineByStationResp() {

    }

    public GetLineByStationResp(int total, List<GetLineByStation> lineList) {
        this.total = total;
        this.lineList = lineList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GetLineByStation> getLineList() {
        return lineList;
    }

    public void setLineList(List<GetLineByStation> lineList) {
        this.lineList = lineList;
    }
}
