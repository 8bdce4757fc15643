/*
 * Supplies the initEveEarlier switch value that EveGate caches lazily. When the patch proxy
 * returns a result, that result is cast to Boolean and returned; otherwise the switch config is
 * read.
 */
package app.eve;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.functions.Function0;

public final class EveInitEarlierFlag
implements Function0 {
    public static final EveInitEarlierFlag INSTANCE = new EveInitEarlierFlag();

    @Override
    public final Object invoke() {
        EveGate gate = EveGate.INSTANCE;
        // A hot-fix patch may supply the value instead of the switch config.
        Object patched = PatchProxy.applyWithListener(null, EveGate.class, "4");
        boolean initEarlier;
        if (patched != PatchProxyResult.class) {
            initEarlier = (Boolean) patched;
        } else {
            // A missing switch yields false, and onMethodExit is reported only on this path.
            initEarlier = SwitchConfigManager.getInstance().getBooleanValue("initEveEarlier", false);
            PatchProxy.onMethodExit(EveGate.class, "4");
        }
        return initEarlier;
    }
}
