package app.monitor;

import com.velbeno.utility.SystemUtil;

/** Which process the monitors run in. */
public final class ProcessUtil {
    private ProcessUtil() {
    }

    public static boolean isAppMainProcess() {
        return SystemUtil.isInMainProcess(AppContext.get());
    }
}
