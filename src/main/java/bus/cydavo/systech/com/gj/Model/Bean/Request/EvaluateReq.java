/*
 * Carries an evaluation of one trade: the trade id, three integer scores for service, health and
 * card service, and a free-text remark. An instance can be built empty and filled through setters,
 * or filled at once by the five-argument constructor, whose parameters follow field order. No
 * score is range-checked, so any int, including a negative, is stored as given.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

public class EvaluateReq {

    /**
     * tradeId : 1
     * serviceQuality : 1
     * healthQuality : 1
     * opcardService : 1
     * remark : 留言
     */

    private int tradeId;
    private int serviceQuality;
    private int healthQuality;
    private int opcardService;
    private String remark;

    /**
     * Leaves every score and the trade id at 0 and the remark null.
     */
    public EvaluateReq() {

    }

    public EvaluateReq(int tradeId, int serviceQuality, int healthQuality, int opcardService, String remark) {
        this.tradeId = tradeId;
        this.serviceQuality = serviceQuality;
        this.healthQuality = healthQuality;
        this.opcardService = opcardService;
        this.remark = remark;
    }

    public int getTradeId() {
        return tradeId;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public int getServiceQuality() {
        return serviceQuality;
    }

    public void setServiceQuality(int serviceQuality) {
        this.serviceQuality = serviceQuality;
    }

    public int getHealthQuality() {
        return healthQuality;
    }

    public void setHealthQuality(int healthQuality) {
        this.healthQuality = healthQuality;
    }

    public int getOpcardService() {
        return opcardService;
    }

    public void setOpcardService(int opcardService) {
        this.opcardService = opcardService;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
