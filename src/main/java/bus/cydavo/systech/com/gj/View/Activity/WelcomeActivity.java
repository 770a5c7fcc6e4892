/*
 * Splash screen that registers itself, then sets up the QR-code library, the JPush push service
 * and the WeChat API. It then starts a Timing whose callback stops the timer and moves on to
 * MainActivity through startActivtyFinish.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;

import bus.cydavo.systech.com.gj.Model.Utils.Timing;
import bus.cydavo.systech.com.gj.R;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class WelcomeActivity extends BaseAcitivty {

    private static String TAG = "WelcomeActivity";
    private Timing timing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        registerActivity(this);
        //initialize SDKs
        initAllSDK();
        //initView
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerActivity call in onCreate.
        unRegisterActivity(this);
    }

    private void initAllSDK() {
        //初始化二维码库的屏幕参数
        ZXingLibrary.initDisplayOpinion(this);
        //initialization JPush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //注册微信appId
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initView(){
        //定时2s后跳转
        timing = new Timing(this, new Timing.OnTimingListener() {
            @Override
            public void onTimeUp() {
                operate();
            }
        });
        timing.startTiming(2000L);
    }

    private void operate(){
        // The timer is stopped before navigation so it is not left running after this screen is
        // done.
        timing.stopTiming();
        //跳转MainActivity
        startActivtyFinish(MainActivity.class);

    }

}
