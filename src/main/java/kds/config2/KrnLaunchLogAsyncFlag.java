/*
 * Provides the krnLaunchLogNeedAsync experiment boolean, with true as default, as a Kotlin
 * Function0 singleton that re-reads config on every invoke.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnLaunchLogAsyncFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnLaunchLogAsyncFlag INSTANCE = new KrnLaunchLogAsyncFlag();

    public KrnLaunchLogAsyncFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // The sentinel test comes first, so a non-PatchProxyResult.class value bypasses ExpConfig
        // and is cast to Boolean.
        Object proxy = PatchProxy.apply(this, KrnLaunchLogAsyncFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnLaunchLogNeedAsync", true);
    }
}
