/*
 * Carries one trip's satisfaction ratings, tied to its trade id, as public fields with no
 * accessors. The ratings are the same three values that RideRecord stores.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * 满意度
 */

public class SatisfyBean {
    public String tradeId;
    public int healthQuality;
    public int serviceQuality;
    public int opcardService;
    public String remark;
    public String endTravelTime;

    public SatisfyBean() {
    }

    /**
     * The arguments come in a different order from the fields. healthQuality comes before
     * serviceQuality, and endTravelTime comes before remark. Both pairs share a type, so swapping
     * them compiles without error.
     */
    public SatisfyBean(String tradeId, int healthQuality, int serviceQuality, int opcardService, String endTravelTime, String remark) {
        super();
        this.tradeId = tradeId;
        this.healthQuality = healthQuality;
        this.serviceQuality = serviceQuality;
        this.opcardService = opcardService;
        this.remark = remark;
        this.endTravelTime = endTravelTime;
    }
}
