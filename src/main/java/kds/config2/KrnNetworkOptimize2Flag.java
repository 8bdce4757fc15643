/*
 * Exposes the krnNetworkOptimize2 experiment boolean, default true, as a Kotlin Function0
 * reachable through INSTANCE and re-evaluated per call.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnNetworkOptimize2Flag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnNetworkOptimize2Flag INSTANCE = new KrnNetworkOptimize2Flag();

    public KrnNetworkOptimize2Flag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // If PatchProxy returns anything but the PatchProxyResult.class marker, that object is
        // cast to Boolean and ExpConfig is skipped.
        Object proxy = PatchProxy.apply(this, KrnNetworkOptimize2Flag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnNetworkOptimize2", true);
    }
}
