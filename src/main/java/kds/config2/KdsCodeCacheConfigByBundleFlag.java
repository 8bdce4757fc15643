/*
 * Wraps the kdsEnableCodeCacheConfigByBundle experiment boolean (default false) in a Kotlin
 * Function0, so callers can hold INSTANCE and re-evaluate it on demand.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KdsCodeCacheConfigByBundleFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KdsCodeCacheConfigByBundleFlag INSTANCE = new KdsCodeCacheConfigByBundleFlag();

    public KdsCodeCacheConfigByBundleFlag() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A non-sentinel PatchProxy result wins over the experiment lookup and must be a Boolean,
        // or the cast throws.
        Object proxy = PatchProxy.apply(this, KdsCodeCacheConfigByBundleFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("kdsEnableCodeCacheConfigByBundle", false);
    }
}
