/*
 * Supplies the KrnEngineLaunchReporterRatio experiment number as a Double with 0.2 passed as
 * default, via a zero-argument Kotlin function singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnEngineLaunchReporterRatio extends Lambda<Double> implements Function0<Double> {

    public final static KrnEngineLaunchReporterRatio INSTANCE = new KrnEngineLaunchReporterRatio();

    public KrnEngineLaunchReporterRatio() {
        super(0);
    }

    @Override
    @NotNull
    public final Double invoke() {
        // The override branch casts to Double, so a PatchProxy result boxed as Float or Integer
        // would throw ClassCastException; otherwise getDouble's result is boxed.
        Object proxy = PatchProxy.apply(this, KrnEngineLaunchReporterRatio.class, "1");
        return proxy != PatchProxyResult.class ? (Double) proxy : (Double) ExpConfig.INSTANCE.getDouble("KrnEngineLaunchReporterRatio", 0.2D);
    }
}
