/*
 * Callback for a banner update, saying whether a mask view should show.
 */
package bus.cydavo.systech.com.gj.Model.Interface;

/**
 * banner更新接口
 */
public interface HomeInterface {

    void onBannerUpdate(boolean willShowMaskView);
}
