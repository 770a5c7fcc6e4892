/*
 * Downloads line and fare-file information through StationObs and caches it in HomeSP before
 * notifying a Handler. On a success status the line list is serialized to JSON with Gson and
 * stored, or an empty string is stored when the list is null or empty. The price file value is
 * stored as it is, including null. Failure statuses toast the server message, a null response
 * gives RESPONSE_NULL, and a transport error goes to NetRequestException with RESPONSE_FAIL.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.SiteResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.StationObs;

import com.google.gson.Gson;

import rx.Subscriber;

/**  
 * ClassName:StationBusiness 
 */
public class StationBusiness
{
    private static String TAG = StationBusiness.class.getSimpleName();

    public StationBusiness()
    {
    }

    public static void downloadSites(final Context context, final Handler handler) {

        StationObs.getStationObs(context).subscribe(new Subscriber<CommonResp<SiteResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetRequestException.onException(context, e, null, TAG);
                Message message = Message.obtain();
                message.what = Constraint.RESPONSE_FAIL;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<SiteResp> resp) {
                Message message = Message.obtain();
                if (resp != null) {
                    Gson gs = new Gson();
                    Logs.d(TAG, "resp:" + gs.toJson(resp));

                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        message.what = Constraint.RESPONSE_SUCCESS;
                        // message.what is already set to success before this block runs, so any
                        // exception inside it is only logged and the handler still reports
                        // success.
                        try {
                            // size() >= 1 excludes empty lists. For example, a two-entry list is
                            // stored as a JSON array string, while a null or empty list stores "",
                            // which readers must treat as no lines.
                            if (resp.getData().getLineInfo() != null && resp.getData().getLineInfo().size() >= 1){
                                HomeSP.setLineInfo(context,gs.toJson(resp.getData().getLineInfo()));
                                Logs.d(TAG, "station:" + gs.toJson(resp.getData().getLineInfo()));
                            }else {
                                HomeSP.setLineInfo(context, "");
                                Logs.d(TAG, "station为空");
                            }

                            // A null price file is written explicitly, so a URL stored by an
                            // earlier download is overwritten rather than kept.
                            if (resp.getData().getPriceFile() == null) {
                                HomeSP.setPriceUrl(context, null);
                                Logs.d(TAG, "station:" + gs.toJson(resp.getData().getPriceFile()));
                            } else {
                                HomeSP.setPriceUrl(context, resp.getData().getPriceFile());
                                Logs.d(TAG, "station:" + gs.toJson(resp.getData().getPriceFile()));
                            }
                        } catch (Exception e) {
                            Logs.e(TAG, "设置线路票价信息失败 "+e.toString());
                        }

                    } else {
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, resp.getMsg(), 1500);
                    }
                } else {
                    Logs.e(TAG, "票价、站点文件下载地址获取失败");
                    message.what = Constraint.RESPONSE_NULL;
                }
                // The handler is called directly on the delivering thread after any caching above
                // has finished.
                handler.handleMessage(message);
            }
        });
    }
}
