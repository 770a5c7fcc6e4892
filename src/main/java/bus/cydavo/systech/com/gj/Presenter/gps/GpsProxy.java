/*
 * Location source contract: register a GpsCall, then init with a Context, and release with
 * onDestroy.
 */
package bus.cydavo.systech.com.gj.Presenter.gps;

import android.content.Context;

public interface GpsProxy {



    /**
     * 设置回调
     */
    void setLocationChangedCall(GpsCall locationCall);

    /**
     * gps初次初始化
     * @return 系统是否支持定位
     */
    boolean init(Context context);

    /**
     * 释放资源
     */
    void onDestroy();
}
