/*
 * Supplies the KdsFixRemoveRootViewCrash experiment boolean with default false as a Kotlin
 * Function0 singleton; each invoke re-queries ExpConfig, and no value is cached here.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KdsRemoveRootViewCrashFixFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KdsRemoveRootViewCrashFixFlag INSTANCE = new KdsRemoveRootViewCrashFixFlag();

    public KdsRemoveRootViewCrashFixFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // The sentinel check runs first, so a non-PatchProxyResult.class object overrides the
        // experiment.
        Object proxy = PatchProxy.apply(this, KdsRemoveRootViewCrashFixFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("KdsFixRemoveRootViewCrash", false);
    }
}
