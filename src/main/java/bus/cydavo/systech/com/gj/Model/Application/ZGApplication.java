/*
 * Multidex-enabled Application subclass that stores itself in a static Context field during
 * onCreate; that field stays null until onCreate has run.
 */
package bus.cydavo.systech.com.gj.Model.Application;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

public class ZGApplication extends MultiDexApplication {
    public static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

    }
}
