/*
 * Decides whether UI memory monitoring is on: the kdsEnableUIMemoryMonitor experiment flag, true
 * by default, or debug mode when that flag is false.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import debug.KrnDebugConfig;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class UiMemoryMonitorFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final UiMemoryMonitorFlag INSTANCE = new UiMemoryMonitorFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, UiMemoryMonitorFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // The || short-circuits, so the debug check runs only when the experiment value is false,
        // and a missing key alone yields true.
        return ExpConfig.INSTANCE.getBoolean("kdsEnableUIMemoryMonitor", true) || KrnDebugConfig.getInstance().isDebugEnabled();
    }

    public UiMemoryMonitorFlag() {
        super(0);
    }
}
