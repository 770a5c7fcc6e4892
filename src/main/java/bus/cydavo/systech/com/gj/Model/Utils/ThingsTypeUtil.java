package bus.cydavo.systech.com.gj.Model.Utils;

import bus.cydavo.systech.com.gj.Model.Data.StaticData;

import java.util.List;

/**
 * Lost-item type text ↔ code: the code is the 1-based position in StaticData.getLostType().
 */
public class ThingsTypeUtil {

    // text → code, "" for an unknown text
    public static String getTypeCode(String typeText) {
        int index = StaticData.getLostType().indexOf(typeText);
        return index < 0 ? "" : String.valueOf(index + 1);
    }

    // code → text, "" for an unknown code
    public static String getTypeText(String typeCode) {
        List<String> types = StaticData.getLostType();
        try {
            return types.get(Integer.parseInt(typeCode.trim()) - 1);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
