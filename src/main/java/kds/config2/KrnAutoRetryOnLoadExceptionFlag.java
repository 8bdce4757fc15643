/*
 * Reads the krn_auto_retry_when_load_exception experiment boolean, with true as default, and
 * exposes it as a zero-argument Kotlin function via INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnAutoRetryOnLoadExceptionFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnAutoRetryOnLoadExceptionFlag INSTANCE = new KrnAutoRetryOnLoadExceptionFlag();

    /**
     * The constructor is public, but INSTANCE is the shared instance used for lookups.
     */
    public KrnAutoRetryOnLoadExceptionFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // Any PatchProxy result besides the PatchProxyResult.class marker is cast to Boolean and
        // returned instead.
        Object proxy = PatchProxy.apply(this, KrnAutoRetryOnLoadExceptionFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krn_auto_retry_when_load_exception", true);
    }
}
