/*
 * Holds one message: its send time, content, id and title as strings, plus a read flag. The
 * four-argument constructor does not set isRead, so it starts false until setRead is called. The
 * send time stays a string in the layout shown in the sample and is not parsed here.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * 信息管理--》单条消息信息
 */
public class InformationResp {

    /**
     * tidingSendDatetime : 2018-01-17 00:00:00
     * tidingContent : 安山公交集团安山线路107路、109路运营线路业已正式通过交通部门线路评审，现开始安排运营工作。现将107路、109路线路运营时间告知如下：自2018年1月29日起开始运营，首班1日早6:00，末班晚7:00，共计车次180班。运营时间自2月1日起，至2月2日23:59截止，其中，2月1日全程免费乘坐，2月2日票价2元/人次；2月3日起，全程票价调整为3元。根据《安山公交集团关于开通107路、109路公交线路的通告》规定，在运营期间，除2月1日全程免费外，凡持人脸识别APP电子优惠卡在车上支付乘车费用者，一律按照普通线路的优惠政策享受0.8折优惠。感谢您的理解和支持！
     * tidingId : 1
     * tidingTitle : 安山公交集团公司
     */

    private String tidingSendDatetime;
    private String tidingContent;
    /**
     * Held as a String even though the sample value is numeric, so compare ids with equals, not
     * ==.
     */
    private String tidingId;
    private String tidingTitle;
    /**
     * The flag is not in the sample above. Because its accessors are named isRead and setRead,
     * JavaBeans tools see it as a property named read.
     */
    private boolean isRead;

    public InformationResp() {

    }

    public InformationResp(String tidingSendDatetime, String tidingContent, String tidingId, String tidingTitle) {
        this.tidingSendDatetime = tidingSendDatetime;
        this.tidingContent = tidingContent;
        this.tidingId = tidingId;
        this.tidingTitle = tidingTitle;
    }

    public String getTidingSendDatetime() {
        return tidingSendDatetime;
    }

    public void setTidingSendDatetime(String tidingSendDatetime) {
        this.tidingSendDatetime = tidingSendDatetime;
    }

    public String getTidingContent() {
        return tidingContent;
    }

    public void setTidingContent(String tidingContent) {
        this.tidingContent = tidingContent;
    }

    public String getTidingId() {
        return tidingId;
    }

    public void setTidingId(String tidingId) {
        this.tidingId = tidingId;
    }

    public String getTidingTitle() {
        return tidingTitle;
    }

    public void setTidingTitle(String tidingTitle) {
        this.tidingTitle = tidingTitle;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
