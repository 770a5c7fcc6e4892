/*
 * Shares one Gson through a static singleton, turning objects into JSON and logging that JSON
 * through Logs.d.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final GsonUtil INSTANCE = new GsonUtil();
    private final Gson gson = new Gson();

    public static GsonUtil instance() {
        return INSTANCE;
    }

    public void logJson(String tag, Object obj) {
        Logs.d(tag, parseToJson(obj));
    }

    public String parseToJson(Object obj) {
        return gson.toJson(obj);
    }
}
