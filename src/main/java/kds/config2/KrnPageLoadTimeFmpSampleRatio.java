/*
 * Supplies the FMP sample ratio for page load time as a Double from the experiment config, 1.0 by
 * default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnPageLoadTimeFmpSampleRatio extends Lambda<Double> implements Function0<Double> {
    public static final KrnPageLoadTimeFmpSampleRatio INSTANCE = new KrnPageLoadTimeFmpSampleRatio();

    public KrnPageLoadTimeFmpSampleRatio() {
        super(0);
    }

    @NotNull
    @Override
    public final Double invoke() {
        // A proxy object other than the PatchProxyResult.class marker is cast to Double and
        // returned without reading krn_page_load_time_fmp_sample_ratio.
        Object apply = PatchProxy.apply(this, KrnPageLoadTimeFmpSampleRatio.class, "1");
        return (apply != PatchProxyResult.class) ? (Double) apply :
                ExpConfig.INSTANCE.getDouble("krn_page_load_time_fmp_sample_ratio", 1.0d);
    }
}
