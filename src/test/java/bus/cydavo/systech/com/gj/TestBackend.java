package bus.cydavo.systech.com.gj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import gj.server.GjServer;

/**
 * The stand-in backend started once for the test run, with the app's host settings pointed at it,
 * and a wait that runs the main looper until a request's result has arrived.
 */
public final class TestBackend {
    private static GjServer server;

    public static synchronized GjServer server() {
        if (server == null) {
            server = GjServer.start(0);
            System.setProperty("gj.base_url", server.url());
            System.setProperty("gj.bus_url", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // counted, not timed: Robolectric's clock stands still in instrumented code
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (i == 500) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
