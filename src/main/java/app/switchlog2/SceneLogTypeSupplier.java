/*
 * Lazily reads the scene log type used by isLogEnabled and isVerboseLogEnabled in
 * SwitchStreamLogImpl: 1 or 2 turns scene logging on, and 2 also turns on verbose scene logging.
 */
package app.switchlog2;

import app.switchconfig.SwitchLogConfig;
import app.switchconfig.SwitchLogPreferences;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class SceneLogTypeSupplier implements Function0 {
    public static final SceneLogTypeSupplier INSTANCE = new SceneLogTypeSupplier();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, SwitchStreamLogImpl.class, "24");
        int value;
        if (apply != PatchProxyResult.class) {
            value = ((Number) apply).intValue();
        } else {
            SwitchLogConfig config = SwitchLogConfig.INSTANCE;
            Object configApply = PatchProxy.apply(config, SwitchLogConfig.class, "5");
            // A SwitchLogConfig proxy value wins; otherwise the int stored under
            // kswitchSceneLogType is read, with 0 when the key is absent, which leaves scene
            // logging off.
            value = configApply != PatchProxyResult.class ? ((Number) configApply).intValue()
                    : SwitchLogPreferences.INSTANCE.getPreferences().getInt("kswitchSceneLogType", 0);
            PatchProxy.onMethodExit(SwitchStreamLogImpl.class, "24");
        }
        return value;
    }

}
