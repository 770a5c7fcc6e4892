package bus.cydavo.systech.com.gj;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.FastDoubleClickUtils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Before each test, in its sandbox: static state that one test would hand on to the next, which
 * a fresh app process starts without (ButterKnife's click guard, the double-click time, the cached
 * session-expired dialog).
 */
public class StaticsReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(FastDoubleClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(LoginErrService.class, "isDiaShow", false);
        ReflectionHelpers.setStaticField(LoginErrService.class, "dialog", null);
    }
}
