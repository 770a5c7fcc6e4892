/*
 * Pairs two Strings, minute and far, so any arithmetic on them needs parsing first; the no-arg
 * constructor leaves both null.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * @describe :距离计算
 */

public class FarAway {
    private String minute;
    private String far;

    public FarAway() {
    }

    public FarAway(String minute, String far) {
        this.minute = minute;
        this.far = far;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getFar() {
        return far;
    }

    public void setFar(String far) {
        this.far = far;
    }
}
