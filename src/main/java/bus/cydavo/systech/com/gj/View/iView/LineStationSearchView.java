/*
 * Callback for a line/station search: success delivers two lists together, the matching
 * `LineStationSearchResp` results and the related `LineNotice` entries, and failure delivers a
 * message.
 */
package bus.cydavo.systech.com.gj.View.iView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineNotice;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStationSearchResp;

import java.util.List;

public interface LineStationSearchView {
    void onSearchSuccess(List<LineStationSearchResp> linee, List<LineNotice> notices);
    void onSearchFailed(String msg);
}
