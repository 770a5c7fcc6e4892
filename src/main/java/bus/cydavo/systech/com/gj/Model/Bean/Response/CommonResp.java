package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * Envelope of every API reply: status 0 is success, 101/105 mean the login expired, msg is shown
 * to the user and data carries the payload.
 */
public class CommonResp<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommonResp{status=" + status + ", msg='" + msg + "', data=" + data + "}";
    }
}
