/*
 * Wraps MsgVerifyService.msgVerify, which sends a MsgVerifyReq with the HeaderSP header map and
 * emits CommonResp<Object> on the main thread after io work.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgVerifyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.MsgVerifyService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgVerifyObs {
    public static Observable<CommonResp<Object>> getMsgVerifyObs(Context context,
                                                                 MsgVerifyReq msgVerifyReq) {
        // There is no business type check here as in MsgObs, so verification always goes out with
        // the normal header map, whatever headers the message itself was sent with.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(MsgVerifyService.class)
                .msgVerify(HeaderSP
                                .getHeaderMap(context),
                        msgVerifyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
