/*
 * Fetches system messages through InformationObs, stores each one with MsgDao, and reports the
 * outcome to the caller's handler by calling handleMessage directly on the callback's thread. On a
 * request error the handler is called before NetRequestException runs. On a response the handler
 * is called after the database inserts.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Database.MsgDao;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.Observer.InformationObs;

import java.util.List;

import rx.Subscriber;

public class InformationBusiness {
    private static final String TAG = "InformationBusiness";

    public static void getInfos(final Context context, final Handler handler) {
        InformationObs.getInfoObs(context).subscribe(new Subscriber<CommonResp<List<InformationResp>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Message message = Message.obtain();
                message.what = Constraint.RESPONSE_FAIL;
                handler.handleMessage(message);
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<List<InformationResp>> systemMsgCommonResp) {
                Message message = Message.obtain();
                // The response status is not checked; only the presence and size of the data list
                // decide the result.
                if (null != systemMsgCommonResp) {
                    GsonUtil.instance().logJson(TAG, systemMsgCommonResp);
                    // A non-empty list gives RESPONSE_SUCCESS. A null or empty list gives the
                    // literal 400, the value the other files use for RESPONSE_NULL, so the handler
                    // cannot tell an empty list from a null response by what alone.
                    if (systemMsgCommonResp.getData() != null && systemMsgCommonResp.getData().size() > 0) {
                        Logs.d(TAG, "系统消息数量大于零");
                        // what is set to success before the inserts, so a database failure still
                        // reports success.
                        message.what = Constraint.RESPONSE_SUCCESS;
                        try {
                            //插入数据库
                            MsgDao msgDao = new MsgDao(context);
                            for (InformationResp informationResp : systemMsgCommonResp.getData()) {
                                msgDao.insertMsg(informationResp);
                            }
                        } catch (Exception e) {
                            Logs.e(TAG, "插入系统消息出错 " + e.toString());
                        }

                    } else {
                        Logs.d(TAG, "系统推送消息数量小于一");
                        message.what = 400;
                    }
                } else {
                    message.what = Constraint.RESPONSE_NULL;
                }
                //发送消息
                handler.handleMessage(message);
            }
        });
    }
}
