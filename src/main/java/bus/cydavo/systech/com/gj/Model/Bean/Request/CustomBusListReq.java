/*
 * Paging and month filter for the charter-bus list, built through setters. Unset page and size
 * stay 0, and an unset yearMonth stays null.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of travel/queryCustomBusList.
 */
public class CustomBusListReq {
    private int page;
    private int size;
    private String yearMonth;

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
