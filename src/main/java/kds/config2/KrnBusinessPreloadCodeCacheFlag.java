/*
 * Yields the krnEnableBusinessPreloadCodeCache experiment boolean with true as default, packaged
 * as a zero-argument Kotlin function singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnBusinessPreloadCodeCacheFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnBusinessPreloadCodeCacheFlag INSTANCE = new KrnBusinessPreloadCodeCacheFlag();

    public KrnBusinessPreloadCodeCacheFlag() {
        // Arity zero tells Kotlin's Lambda base that invoke takes no parameters.
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A non-sentinel PatchProxy result short-circuits and is returned cast to Boolean.
        Object proxy = PatchProxy.apply(this, KrnBusinessPreloadCodeCacheFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnEnableBusinessPreloadCodeCache", true);
    }
}
