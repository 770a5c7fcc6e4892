/*
 * Callback for a custom-bus action: success carries no data, failure carries a message.
 */
package bus.cydavo.systech.com.gj.View.iView;

public interface CustomBusView {
    void onSuccess();
    void onFailed(String msg);
}
