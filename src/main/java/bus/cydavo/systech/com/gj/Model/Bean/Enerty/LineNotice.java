package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * A notice of a line, shown in the route screen.
 */
public class LineNotice {
    private String title;
    private String msg;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreateTime() {
        return createTime;
    }
}
