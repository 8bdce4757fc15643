/*
 * Provides the KdsDiskCacheSampleRate experiment value as a Double, with 0.001 passed as the
 * default, through a zero-argument Kotlin function singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KdsDiskCacheSampleRate extends Lambda<Double> implements Function0<Double> {

    public final static KdsDiskCacheSampleRate INSTANCE = new KdsDiskCacheSampleRate();

    public KdsDiskCacheSampleRate() {
        super(0);
    }

    @Override
    @NotNull
    public final Double invoke() {
        // The override path casts the PatchProxy object to Double, so it must be boxed as Double
        // rather than another Number type.
        Object proxy = PatchProxy.apply(this, KdsDiskCacheSampleRate.class, "1");
        return proxy != PatchProxyResult.class ? (Double) proxy : (Double) ExpConfig.INSTANCE.getDouble("KdsDiskCacheSampleRate", 0.001D);
    }
}
