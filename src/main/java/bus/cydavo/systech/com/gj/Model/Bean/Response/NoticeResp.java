/*
 * Holds a notice's title and body text; both stay null unless filled reflectively.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * Reply of notice/query.
 */
public class NoticeResp {
    private String noticeTitle;
    private String noticeContent;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }
}
