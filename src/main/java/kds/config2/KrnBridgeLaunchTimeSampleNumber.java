/*
 * Gives the bridge launch time sample number as a Double read from the experiment config, 0.0 by
 * default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnBridgeLaunchTimeSampleNumber extends Lambda<Double> implements Function0<Double> {
    public static final KrnBridgeLaunchTimeSampleNumber INSTANCE = new KrnBridgeLaunchTimeSampleNumber();

    public KrnBridgeLaunchTimeSampleNumber() {
        super(0);
    }

    @NotNull
    @Override
    public final Double invoke() {
        // When the proxy yields the PatchProxyResult.class marker, getDouble on
        // krnBridgeLaunchTimeSampleNumber supplies the value. Otherwise the proxy object is cast
        // to Double.
        Object apply = PatchProxy.apply(this, KrnBridgeLaunchTimeSampleNumber.class, "1");
        return (apply != PatchProxyResult.class) ? (Double) apply :
                ExpConfig.INSTANCE.getDouble("krnBridgeLaunchTimeSampleNumber", 0.0d);
    }
}
