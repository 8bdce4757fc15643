/*
 * Supplies the on/off switch that gates sub-process heartbeats; the tracker memoizes it, so it is
 * read once per tracker.
 */
package app.tracking;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

public final class SubProcessSwitchSupplier<T> implements com.google.common.base.Supplier<Boolean> {
    public static final SubProcessSwitchSupplier instance = new SubProcessSwitchSupplier();

    @Override
    public final Boolean get() {
        Object applied = PatchProxy.apply(this, SubProcessSwitchSupplier.class, "1");
        if (applied != PatchProxyResult.class) {
            return (Boolean) applied;
        }
        // The switch is read from the config key enableAppUsageSubProcess, with false as the
        // default value.
        return Boolean.valueOf(SwitchConfigManager.getInstance().getBooleanValue("enableAppUsageSubProcess", false));
    }
}
