/*
 * Carries one opened line as six strings with getters only. Times are kept as plain text, so any
 * comparison or formatting is left to the caller.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * One opened line of LinesResp: terminals, first/last bus time and line-map image.
 */
public class LineInfo {
    private String lineName;
    private String startSite;
    private String endSite;
    private String startTime;
    private String endTime;
    private String lineUrl;

    public String getLineName() {
        return lineName;
    }

    public String getStartSite() {
        return startSite;
    }

    public String getEndSite() {
        return endSite;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLineUrl() {
        return lineUrl;
    }
}
