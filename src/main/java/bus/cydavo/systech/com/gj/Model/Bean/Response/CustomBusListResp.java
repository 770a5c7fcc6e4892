/*
 * Holds the custom-bus list of the reply; with no setter or constructor, data stays null unless it
 * is filled reflectively.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.CustomBusListInfo;

import java.util.List;

/**
 * Reply of travel/queryCustomBusList.
 */
public class CustomBusListResp {
    private List<CustomBusListInfo> data;

    public List<CustomBusListInfo> getData() {
        return data;
    }
}
