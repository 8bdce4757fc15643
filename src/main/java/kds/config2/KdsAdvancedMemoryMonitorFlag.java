/*
 * Yields true when either the KdsEnableAdvancedMemoryMonitor experiment key or KrnDebugConfig's
 * debug switch is set, exposed as a Kotlin zero-argument function through INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import debug.KrnDebugConfig;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KdsAdvancedMemoryMonitorFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KdsAdvancedMemoryMonitorFlag INSTANCE = new KdsAdvancedMemoryMonitorFlag();

    public KdsAdvancedMemoryMonitorFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        Object proxy = PatchProxy.apply(this, KdsAdvancedMemoryMonitorFlag.class, "1");
        // Short-circuit OR skips KrnDebugConfig whenever the experiment returns true, and a
        // non-sentinel PatchProxy result bypasses both sources.
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) (ExpConfig.INSTANCE.getBoolean("KdsEnableAdvancedMemoryMonitor", false) || KrnDebugConfig.getInstance().isDebugEnabled());
    }
}
