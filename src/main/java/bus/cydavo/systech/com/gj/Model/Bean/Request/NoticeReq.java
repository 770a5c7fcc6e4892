package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of notice/query: the notice type ("2" = riding notice).
 */
public class NoticeReq {
    private String noticeType;

    public NoticeReq(String noticeType) {
        this.noticeType = noticeType;
    }
}
