package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of feedback/queryFeedback: page (from 1) and page size.
 */
public class MyFeedbackReq {
    private int page;
    private int size;

    public MyFeedbackReq(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
