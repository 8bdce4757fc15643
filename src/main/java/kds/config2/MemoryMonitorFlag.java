/*
 * Combines the enableMemoryMonitor experiment boolean (default true) with KrnDebugConfig's debug
 * state by logical OR, exposed as a Kotlin Function0 singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import debug.KrnDebugConfig;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryMonitorFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static MemoryMonitorFlag INSTANCE = new MemoryMonitorFlag();

    public MemoryMonitorFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        Object proxy = PatchProxy.apply(this, MemoryMonitorFlag.class, "1");
        // KrnDebugConfig is read only when the experiment lookup returns false; a non-sentinel
        // PatchProxy result skips both.
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) (ExpConfig.INSTANCE.getBoolean("enableMemoryMonitor", true) || KrnDebugConfig.getInstance().isDebugEnabled());
    }
}
