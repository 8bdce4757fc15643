/*
 * Supplies the krnLazyViewManagerWhenIsFirstInstance experiment boolean with default true as a
 * Kotlin Function0; the shared INSTANCE re-queries ExpConfig on each invoke rather than caching.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnLazyViewManagerFirstInstanceFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnLazyViewManagerFirstInstanceFlag INSTANCE = new KrnLazyViewManagerFirstInstanceFlag();

    public KrnLazyViewManagerFirstInstanceFlag() {
        // Zero arity matches Function0's argument-less invoke.
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A non-sentinel PatchProxy result replaces the lookup entirely.
        Object proxy = PatchProxy.apply(this, KrnLazyViewManagerFirstInstanceFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnLazyViewManagerWhenIsFirstInstance", true);
    }
}
