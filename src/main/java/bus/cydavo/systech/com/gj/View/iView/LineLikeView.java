/*
 * Callback for lines found by station: success receives `GetLineByStation` entries, failure
 * receives a message.
 */
package bus.cydavo.systech.com.gj.View.iView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.GetLineByStation;

import java.util.List;

public interface LineLikeView {
    void onGetLineSuccess(List<GetLineByStation> lines);
    void onGetLineFailed(String msg);
}
