/*
 * Returns the krnPageLoadMonitor experiment boolean, with true as default, wrapped as a
 * zero-argument Kotlin function singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnPageLoadMonitorFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnPageLoadMonitorFlag INSTANCE = new KrnPageLoadMonitorFlag();

    public KrnPageLoadMonitorFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // PatchProxy is asked first; only the PatchProxyResult.class sentinel lets control fall
        // through to the ExpConfig read, whose primitive result is boxed to Boolean.
        Object proxy = PatchProxy.apply(this, KrnPageLoadMonitorFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnPageLoadMonitor", true);
    }
}
