/*
 * Wraps a single LoginBodyReq as its body, set through the constructor or the setter; the
 * no-argument form leaves it null.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

public class LoginReq {

    private LoginBodyReq body;

    public LoginReq() {

    }

    public LoginReq(LoginBodyReq bodyBean) {
        this.body = bodyBean;
    }

    public LoginBodyReq getBody() {
        return body;
    }

    public void setBody(LoginBodyReq body) {
        this.body = body;
    }
}
