/*
 * Callback for an evaluation request: success carries no data, failure carries an error message.
 */
package bus.cydavo.systech.com.gj.View.iView;

public interface EvaluateView {
    void onSuccess();
    void onFailed(String msg);
}
