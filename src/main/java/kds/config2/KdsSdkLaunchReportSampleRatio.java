/*
 * Reads the double kdsSdkLaunchReportSampleRatio from the experiment config, defaulting to 0.05,
 * and exposes it as a zero-argument function singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KdsSdkLaunchReportSampleRatio extends Lambda<Double> implements Function0<Double> {
    public static final KdsSdkLaunchReportSampleRatio INSTANCE = new KdsSdkLaunchReportSampleRatio();

    @Override
    @NotNull
    public final Double invoke() {
        Object o = PatchProxy.apply(this, KdsSdkLaunchReportSampleRatio.class, "1");
        if (o != PatchProxyResult.class) {
            return (Double) o;
        }
        // The default 0.05 applies only when the key is absent, and a configured value is returned
        // without clamping to any range.
        return ExpConfig.INSTANCE.getDouble("kdsSdkLaunchReportSampleRatio", 0.05d);
    }

    public KdsSdkLaunchReportSampleRatio() {
        super(0);
    }
}
