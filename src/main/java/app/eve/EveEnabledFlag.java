/*
 * Supplies the enableEVE switch value that EveGate caches lazily. When the patch proxy returns a
 * result, that result is cast to Boolean and returned; otherwise the switch config is read.
 */
package app.eve;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.functions.Function0;

public final class EveEnabledFlag
implements Function0 {
    public static final EveEnabledFlag INSTANCE = new EveEnabledFlag();

    @Override
    public final Object invoke() {
        EveGate gate = EveGate.INSTANCE;
        // A hot-fix patch may supply the value instead of the switch config.
        Object patched = PatchProxy.applyWithListener(null, EveGate.class, "3");
        boolean enabled;
        if (patched != PatchProxyResult.class) {
            enabled = (Boolean) patched;
        } else {
            // A missing switch yields false. onMethodExit is reported only on this path.
            enabled = SwitchConfigManager.getInstance().getBooleanValue("enableEVE", false);
            PatchProxy.onMethodExit(EveGate.class, "3");
        }
        return enabled;
    }
}
