/*
 * Callback contract through which a GpsProxy reports provider state changes and new positions to
 * its consumer.
 */
package bus.cydavo.systech.com.gj.Presenter.gps;

public interface GpsCall {

    /**
     * 打开GPS的请求
     */
    void gpsOpen();

    /**
     * 显示打开gps的方法
     */
    void gpsDismiss();


    /**
     * 定位不可用
     */
    void gpsIsUnavailable();

    /**
     * 设置更新或初始化地图当前的位置
     */
    void onLocationChanged(SimpleLocation location);
}
