/*
 * Sends a message request through MsgService and picks the header set from the request's business
 * type. The value "login" uses HeaderSP's login headers and any other value uses the normal header
 * map. Both paths share the same io and main thread scheduling.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.MsgService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgObs {
    public static Observable<CommonResp<Object>> getMsgObs(Context context, MsgReq msgReq) {
        MsgService msgService = RetrofitUtl.getInstance()
                .getRetrofit()
                .create(MsgService.class);
        // Logs only whether a token entry exists, never its value. This reads the header map once
        // more than the chosen path needs.
        Log.d("MsgObs", "token present: " + (HeaderSP.getHeaderMap(context)
                .get("token") != null));
        // Calling equals on the literal keeps a null business type from throwing. A null value, or
        // "Login" in a different case, falls through to the normal header map.
        if ("login"
                .equals(msgReq.getBusinessType())) {
            return msgService.sendMessage(HeaderSP.getLoginHeader(context), msgReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return msgService
                .sendMessage(HeaderSP.getHeaderMap(context),
                        msgReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
