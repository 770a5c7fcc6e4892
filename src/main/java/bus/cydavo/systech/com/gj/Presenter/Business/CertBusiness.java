/*
 * Submits identity data for real-name certification. The IdInfo is serialized to JSON and
 * AES-encrypted with a key and IV taken from the login token. The encrypted string is sent in a
 * CertReq. On success that same encrypted string is stored under "idInfo" in the user info. The
 * outcome reaches the Handler as a Message code.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Request.CertReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.AESUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.CertObs;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class CertBusiness {

    private static String TAG = CertBusiness.class.getSimpleName();

    public static void certify(final Context context, final IdInfo body, final Handler handler) {
        String result = "";
        try {
            Gson gson = new Gson();
            String gsonInfo = gson.toJson(body);
            // Replacing '.' with '-' makes the split below treat both characters as separators;
            // the part used afterwards is tokenParts[1].
            String token = InfoSP.getToken(context).replace(".", "-");
            Logs.d(TAG, "gsonInfo:" + gsonInfo);
            // For a second part of 40 characters, the key is its characters 0–15 and the IV its
            // characters 16–31, and the last 8 are unused. A part shorter than 32 characters makes
            // substring throw.
            String[] tokenParts = token.split("-");
            Logs.d(TAG, "split:" + tokenParts.length);
            // 用token的第二段生成密钥和向量
            result = AESUtil.encrypt(gsonInfo, tokenParts[1].substring(0, 16),
                    tokenParts[1].substring(16, 32));
            // Newlines and tabs are stripped, so the value that is sent and later stored is a
            // single line.
            result = result.replace("\n", "");
            result = result.replace("\t", "");
            Logs.d(TAG, "result2:" + result);
            AESUtil.decrypt(result, tokenParts[1].substring(0, 16),
                    tokenParts[1].substring(16, 32));
        } catch (Exception e) {
            // Any exception in the steps above is printed and swallowed, result keeps its last
            // assigned value, and the request below is still sent.
            e.printStackTrace();
        }
        // Copied into a final local so the anonymous subscriber can read it in onNext.
        final String certResult = result;
        CertObs.getCertObs(context, new CertReq(certResult)).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The shared exception handler runs first, and then the Handler receives
                // RESPONSE_FAIL.
                NetRequestException.onException(context,e,null,TAG);
                Message msg = Message.obtain();
                msg.what = Constraint.RESPONSE_FAIL;
                handler.handleMessage(msg);
            }

            @Override
            public void onNext(CommonResp<Object> resp) {
                Message msg = Message.obtain();
                if (resp != null) {
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        msg.what = Constraint.RESPONSE_SUCCESS;
                        Map<String, String> map = new HashMap<>();
                        // What is stored is the encrypted string, not the raw IdInfo.
                        map.put("idInfo", certResult);
                        InfoSP.setUserInfo(context, map);
                    } else if(resp.getStatus() == Constraint.RESPONSE_RELOGIN||resp.getStatus() == Constraint.RESPONSE_LOGIN_OTHER_DEVICE){
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, "认证失败  " + resp.getMsg(), 1500);
                    }
                } else {
                    msg.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "实名认证失败", 1500);
                }
                // handleMessage is called directly, so it runs synchronously on the delivering
                // thread.
                handler.handleMessage(msg);

            }
        });
    }
}
