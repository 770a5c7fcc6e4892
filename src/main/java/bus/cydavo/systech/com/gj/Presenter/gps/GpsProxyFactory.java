/*
 * Returns a new AndroidGpsProxy on each call; callers see only GpsProxy.
 */
package bus.cydavo.systech.com.gj.Presenter.gps;

public class GpsProxyFactory {
    public static GpsProxy getGpsProxy() {
        return new AndroidGpsProxy();
    }
}
