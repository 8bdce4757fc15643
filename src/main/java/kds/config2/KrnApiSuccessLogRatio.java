/*
 * Reads the float KrnApiSuccessLogRatio from the experiment config, defaulting to 0.1, and returns
 * it boxed from a zero-argument function.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnApiSuccessLogRatio extends Lambda<Float> implements Function0<Float> {
    public static final KrnApiSuccessLogRatio INSTANCE = new KrnApiSuccessLogRatio();

    @Override
    @NotNull
    public final Float invoke() {
        Object o = PatchProxy.apply(this, KrnApiSuccessLogRatio.class, "1");
        if (o != PatchProxyResult.class) {
            return (Float) o;
        }
        // The generic getValue is called with the primitive float type Float.TYPE, and the result
        // is returned as a boxed Float.
        return ExpConfig.INSTANCE.getValue("KrnApiSuccessLogRatio", Float.TYPE, 0.1f);
    }

    public KrnApiSuccessLogRatio() {
        super(0);
    }
}
