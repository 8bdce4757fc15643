/*
 * Provides the krnEnableKrnPerfLogger experiment boolean, with false as default, as a Kotlin
 * Function0 singleton that reads ExpConfig on each invoke.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnPerfLoggerFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnPerfLoggerFlag INSTANCE = new KrnPerfLoggerFlag();

    public KrnPerfLoggerFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A non-sentinel PatchProxy result overrides the lookup and is returned cast to Boolean.
        Object proxy = PatchProxy.apply(this, KrnPerfLoggerFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnEnableKrnPerfLogger", false);
    }
}
