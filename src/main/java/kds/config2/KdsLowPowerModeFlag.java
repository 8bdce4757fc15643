/*
 * Returns the kdsLowPowerModeFeature experiment boolean, with false as default, wrapped as a
 * zero-argument Kotlin function reachable through INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KdsLowPowerModeFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KdsLowPowerModeFlag INSTANCE = new KdsLowPowerModeFlag();

    public KdsLowPowerModeFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A PatchProxy result other than the sentinel class is returned as-is, so ExpConfig is not
        // queried on that path.
        Object proxy = PatchProxy.apply(this, KdsLowPowerModeFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("kdsLowPowerModeFeature", false);
    }
}
