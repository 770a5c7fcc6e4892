/*
 * Callback for loading all lines: success receives the line entries as strings, failure receives a
 * message.
 */
package bus.cydavo.systech.com.gj.View.iView;

import java.util.List;

public interface AllLine2View {
    void getAllSuccess(List<String> lines);
    void getAllFailed(String msg);
}
