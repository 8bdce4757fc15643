/*
 * Wraps the boolean switch "krnColdLaunchOptimizeV8Lite" in a zero-argument Kotlin function.
 * KdsConfig passes its single INSTANCE to LazyKt.lazy to build coldLaunchOptimizeV8Lite.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class ColdLaunchOptimizeV8Lite extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ColdLaunchOptimizeV8Lite INSTANCE;

    static {
        ColdLaunchOptimizeV8Lite coldLaunchOptimizeV8Lite = new ColdLaunchOptimizeV8Lite();
        INSTANCE = coldLaunchOptimizeV8Lite;
    }

    public ColdLaunchOptimizeV8Lite() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A patch's non-sentinel result is returned as is. Otherwise the switch is read with true
        // as its fallback, so only an explicit false turns it off.
        Object obj = PatchProxy.apply(this, ColdLaunchOptimizeV8Lite.class, "1");
        return obj == PatchProxyResult.class ? Boolean.valueOf(ExpConfig.INSTANCE.getBoolean("krnColdLaunchOptimizeV8Lite", true)) : (Boolean) obj;
    }
}
