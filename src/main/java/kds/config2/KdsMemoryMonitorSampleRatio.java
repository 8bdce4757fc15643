/*
 * Supplies the memory monitor sample ratio as a Double from the experiment config, 0.4 by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KdsMemoryMonitorSampleRatio extends Lambda<Double> implements Function0<Double> {
    public static final KdsMemoryMonitorSampleRatio INSTANCE = new KdsMemoryMonitorSampleRatio();

    public KdsMemoryMonitorSampleRatio() {
        super(0);
    }

    @NotNull
    @Override
    public final Double invoke() {
        // The proxy's object is cast to Double and returned unless it is the
        // PatchProxyResult.class marker, which sends control to getDouble.
        Object apply = PatchProxy.apply(this, KdsMemoryMonitorSampleRatio.class, "1");
        return (apply != PatchProxyResult.class) ? (Double) apply :
                ExpConfig.INSTANCE.getDouble("kdsMemoryMonitorSampleRatio", 0.4d);
    }
}
