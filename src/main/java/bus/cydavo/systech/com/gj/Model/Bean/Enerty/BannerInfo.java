package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;

/**
 * One home banner of HomeResp.
 */
public class BannerInfo implements Serializable {
    private String bannerUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }
}
