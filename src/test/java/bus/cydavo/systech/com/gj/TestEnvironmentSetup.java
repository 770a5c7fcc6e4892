package bus.cydavo.systech.com.gj;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.FastDoubleClickUtils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Before each test, in its sandbox: the stand-in backend is up and the app's host settings point at
 * it before any app code runs, and static state that one test would hand on to the next, which a
 * fresh app process starts without, is cleared (ButterKnife's click guard, the double-click time,
 * the cached session-expired dialog).
 */
public class TestEnvironmentSetup implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        TestBackend.server();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(FastDoubleClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(LoginErrService.class, "isDiaShow", false);
        ReflectionHelpers.setStaticField(LoginErrService.class, "dialog", null);
    }
}
