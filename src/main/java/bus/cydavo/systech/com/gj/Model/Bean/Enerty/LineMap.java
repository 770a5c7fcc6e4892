/*
 * Mutable record of two flags, one for the current station and one for the next, plus a
 * String-to-String map of station info.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.util.Map;

public class LineMap {


    /**
     * 当前站是否是历史站
     **/
    private boolean isCurrentMultiple;
    /**
     * 下一站是否是历史站
     **/
    private boolean isNextMultiple;
    private Map<String, String> stationInfo;

    public LineMap() {
    }

    /**
     * The map is stored as given, without copying, so later changes made by the caller show up
     * through getStationInfo.
     */
    public LineMap(boolean isCurrentMultiple, boolean isNextMultiple, Map<String, String> stationInfo) {
        this.isCurrentMultiple = isCurrentMultiple;
        this.isNextMultiple = isNextMultiple;
        this.stationInfo = stationInfo;
    }

    public boolean isCurrentMultiple() {
        return isCurrentMultiple;
    }

    /**
     * The setter names drop the "is" prefix of the fields, following the JavaBean style for
     * booleans.
     */
    public void setCurrentMultiple(boolean currentMultiple) {
        isCurrentMultiple = currentMultiple;
    }

    public boolean isNextMultiple() {
        return isNextMultiple;
    }

    public void setNextMultiple(boolean nextMultiple) {
        isNextMultiple = nextMultiple;
    }

    public Map<String, String> getStationInfo() {
        return stationInfo;
    }

    public void setStationInfo(Map<String, String> stationInfo) {
        this.stationInfo = stationInfo;
    }
}
