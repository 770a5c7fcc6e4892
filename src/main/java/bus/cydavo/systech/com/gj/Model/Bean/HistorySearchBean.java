/*
 * Plain holder of a name and an int type, which default to null and 0.
 */
package bus.cydavo.systech.com.gj.Model.Bean;

public class HistorySearchBean {
    public String name;
    public int type;
}
