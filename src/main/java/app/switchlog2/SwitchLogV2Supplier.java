/*
 * Lazily reads the level that SwitchStreamLogImpl.log filters by: level 1 or 2 keeps "G" entries,
 * and level 2 also keeps "V" and "real_log_time" entries.
 */
package app.switchlog2;

import app.switchconfig.SwitchLogConfig;
import app.switchconfig.SwitchLogPreferences;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class SwitchLogV2Supplier implements Function0 {
    public static final SwitchLogV2Supplier INSTANCE = new SwitchLogV2Supplier();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, SwitchStreamLogImpl.class, "23");
        int value;
        if (apply != PatchProxyResult.class) {
            value = ((Number) apply).intValue();
        } else {
            SwitchLogConfig config = SwitchLogConfig.INSTANCE;
            Object configApply = PatchProxy.apply(config, SwitchLogConfig.class, "4");
            // A SwitchLogConfig proxy value takes priority; otherwise the int under
            // enableSwitchStreamLogV2 is read, defaulting to 0, at which only "C" and "E" entries
            // pass.
            value = configApply != PatchProxyResult.class ? ((Number) configApply).intValue()
                    : SwitchLogPreferences.INSTANCE.getPreferences().getInt("enableSwitchStreamLogV2", 0);
            PatchProxy.onMethodExit(SwitchStreamLogImpl.class, "23");
        }
        return value;
    }

}
