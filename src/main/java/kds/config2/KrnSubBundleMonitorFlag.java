/*
 * Exposes the KRNEnableSubBundleMonitor experiment boolean, with true as default, as a
 * zero-argument Kotlin function reachable through INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnSubBundleMonitorFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnSubBundleMonitorFlag INSTANCE = new KrnSubBundleMonitorFlag();

    public KrnSubBundleMonitorFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // Only the PatchProxyResult.class sentinel lets control reach ExpConfig; any other
        // PatchProxy result is cast to Boolean and returned.
        Object proxy = PatchProxy.apply(this, KrnSubBundleMonitorFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("KRNEnableSubBundleMonitor", true);
    }
}
