/*
 * Exposes the krn_recreate_react_root_view_when_retry experiment boolean, with true as default, as
 * a Kotlin Function0 singleton that re-queries config on each invoke.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnRecreateRootViewOnRetryFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnRecreateRootViewOnRetryFlag INSTANCE = new KrnRecreateRootViewOnRetryFlag();

    public KrnRecreateRootViewOnRetryFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // PatchProxy is checked by reference against the sentinel class; a different object is
        // cast to Boolean and returned instead of the ExpConfig value.
        Object proxy = PatchProxy.apply(this, KrnRecreateRootViewOnRetryFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krn_recreate_react_root_view_when_retry", true);
    }
}
