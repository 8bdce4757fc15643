/*
 * Supplies the enableCPUMonitor experiment value as a zero-argument Kotlin function, recomputed on
 * every invoke call through the shared INSTANCE singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CpuMonitorFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static CpuMonitorFlag INSTANCE = new CpuMonitorFlag();

    public CpuMonitorFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // Any PatchProxy result other than the PatchProxyResult.class sentinel replaces the config
        // lookup entirely; otherwise ExpConfig is read with false as the default.
        Object proxy = PatchProxy.apply(this, CpuMonitorFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("enableCPUMonitor", false);
    }
}
