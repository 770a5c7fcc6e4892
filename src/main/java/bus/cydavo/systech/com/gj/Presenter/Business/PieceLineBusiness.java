/*
 * Requests the segment line list through PieceLineObs and notifies a Handler. Only the error path
 * sends a message, RESPONSE_FAIL followed by NetRequestException's handling, so a caller waiting
 * on the handler hears nothing when a response arrives.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.SubsectionInfoResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Presenter.Observer.PieceLineObs;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 文件描述： 获取段线接口
 */
public class PieceLineBusiness {
    private static final String TAG = "PieceLineBusiness";

    public static void pieceLine(final Context context, final Handler handler){
        /* 第一步获取网络请求的Observable 成功返回resp */
        Observable<CommonResp<List<SubsectionInfoResp>>> pieceLineObs = PieceLineObs.getPiceLineObs(context);
        /* 第二步获订阅 */
        /* 调用接口解析 */
        pieceLineObs.subscribe(new Subscriber<CommonResp<List<SubsectionInfoResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                /* 第三步失败调用 */
                Message message = Message.obtain();
                message.what = Constraint.RESPONSE_FAIL;
                handler.handleMessage(message);
                // A null handler argument means the helper shows a toast instead of sending a
                // second message.
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<List<SubsectionInfoResp>> resp) {
            }
        });
    }

}
