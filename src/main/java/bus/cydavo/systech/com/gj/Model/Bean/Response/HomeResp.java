/*
 * Carries the home-screen reply: weather text, banner list, version number, description and
 * download link, the force-update flag, the service phone, three update-time strings, a token and
 * the news list. The constructor sets every field except informations. Getters cover only part of
 * the fields, and each returns the stored reference as it is.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BannerInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.Information;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of index/v1/query: latest version, banners, news, hotline and weather. HomeSP caches it
 * and rebuilds it (without the news) through the constructor.
 */
public class HomeResp implements Serializable {
    private String weather;
    private List<BannerInfo> banner;
    private String token;
    private String versionNo;
    private String versionDesc;
    private String downloadUrl;
    private String isForceUpdate;
    private String customerServicePhone;
    private String lineUpdateTime;
    private String siteUpdateTime;
    private String branchUpdateTime;
    /**
     * The only list the constructor cannot set; without reflection it keeps its default null.
     */
    private List<Information> informations;

    /**
     * Eleven parameters, ten of them Strings, follow the field order, so swapping two neighbouring
     * arguments still compiles and silently mixes values; callers must keep this exact order.
     */
    public HomeResp(String weather, List<BannerInfo> banner, String token, String versionNo,
                    String versionDesc, String downloadUrl, String isForceUpdate,
                    String customerServicePhone, String lineUpdateTime, String siteUpdateTime,
                    String branchUpdateTime) {
        this.weather = weather;
        this.banner = banner;
        this.token = token;
        this.versionNo = versionNo;
        this.versionDesc = versionDesc;
        this.downloadUrl = downloadUrl;
        this.isForceUpdate = isForceUpdate;
        this.customerServicePhone = customerServicePhone;
        this.lineUpdateTime = lineUpdateTime;
        this.siteUpdateTime = siteUpdateTime;
        this.branchUpdateTime = branchUpdateTime;
    }

    public String getWeather() {
        return weather;
    }

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Kept as text rather than a boolean, so callers have to compare the string value.
     */
    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public List<Information> getInformations() {
        return informations;
    }
}
