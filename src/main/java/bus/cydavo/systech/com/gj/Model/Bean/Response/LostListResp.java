/*
 * Holds the list of lost-item entries; with no setter or constructor, getData returns null until
 * the field is filled reflectively.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LostList;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of lostAndFound/appList.
 */
public class LostListResp implements Serializable {
    private List<LostList> data;

    public List<LostList> getData() {
        return data;
    }
}
