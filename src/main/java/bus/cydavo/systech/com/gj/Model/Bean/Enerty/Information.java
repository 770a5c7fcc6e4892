/*
 * Mutable record of one information item: an int content type, a picture URL, a title, an int
 * index, content text and an id.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

public class Information {
    /**
     * infoContentType and infoIndex default to 0 when never set, while every String field defaults
     * to null.
     */
    private int    infoContentType;
    private String infoPicUrl;
    private String infoTitle;
    private int    infoIndex;
    private String infoContent;
    /**
     * The id is a String, so ids must be compared with equals rather than ==.
     */
    private String infoId;


    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public int getInfoContentType() {
        return infoContentType;
    }

    public void setInfoContentType(int infoContentType) {
        this.infoContentType = infoContentType;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public int getInfoIndex() {
        return infoIndex;
    }

    public void setInfoIndex(int infoIndex) {
        this.infoIndex = infoIndex;
    }

    public String getInfoPicUrl() {
        return infoPicUrl;
    }

    public void setInfoPicUrl(String infoPicUrl) {
        this.infoPicUrl = infoPicUrl;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

}
