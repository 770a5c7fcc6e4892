package bus.cydavo.systech.com.gj.Model.Utils;

import android.os.SystemClock;

public class FastDoubleClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when the previous click was less than 500 ms ago (the click is then to be ignored).
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
