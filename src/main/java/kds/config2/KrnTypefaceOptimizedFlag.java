/*
 * Reads the KrnEnableTypefaceOptimized experiment flag, true by default, and logs the value on
 * every evaluation before returning it.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import log.KrnLogger;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnTypefaceOptimizedFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnTypefaceOptimizedFlag INSTANCE = new KrnTypefaceOptimizedFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, KrnTypefaceOptimizedFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        boolean enabled = ExpConfig.INSTANCE.getBoolean("KrnEnableTypefaceOptimized", true);
        // A patched result returns early above, so only the experiment-derived value is logged,
        // and each invoke call writes one info line.
        KrnLogger.info("key=KrnEnableTypefaceOptimized value=" + enabled);
        return enabled;
    }

    public KrnTypefaceOptimizedFlag() {
        super(0);
    }
}
