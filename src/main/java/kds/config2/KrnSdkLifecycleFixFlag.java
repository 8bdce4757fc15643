/*
 * Supplies the enableKrnSdkLifecycleFix experiment boolean, with false as default, as a Kotlin
 * Function0 singleton evaluated fresh on every invoke.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnSdkLifecycleFixFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnSdkLifecycleFixFlag INSTANCE = new KrnSdkLifecycleFixFlag();

    public KrnSdkLifecycleFixFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A PatchProxy value other than the sentinel class short-circuits the ExpConfig lookup.
        Object proxy = PatchProxy.apply(this, KrnSdkLifecycleFixFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("enableKrnSdkLifecycleFix", false);
    }
}
